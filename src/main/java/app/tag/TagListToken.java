/*
 * Carries the generic type List<Tag> for Gson, which cannot read it from List.class alone.
 */
package app.tag;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TagListToken extends TypeToken<List<Tag>> {
}
