/*
 * Helpers that build pieces of a view's tracking path. getViewSuffix looks up a view's id entry
 * name once and caches it in idNames under hashOf; all threads share the cache through a lock on
 * the array, and releaseHash drops an entry. collectTexts walks a view tree depth-first, gathering
 * the text it shows.
 */
package lib.tracking.core;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Pieces of a view's tracking path: class names, "#id" suffixes and the texts shown.
 */
public final class ViewPaths {

    /**
     * Id entry names by view hash (see hashOf), filled by getViewSuffix and cleared per view by
     * releaseHash.
     */
    public static final SparseArray<String> idNames = new SparseArray<String>();

    /**
     * Same for views of the same class with the same id, e.g. two decor views, so callers can
     * keep one of each.
     */
    public static int hashOf(View view) {
        return (view.getClass().getName() + "#" + view.getId()).hashCode();
    }

    public static void releaseHash(int hash) {
        synchronized (idNames) {
            idNames.remove(hash);
        }
    }

    public static String classNameOf(Class<?> cls) {
        // getSimpleName drops the package and any outer class, so a nested Foo.Bar gives "Bar".
        return cls.getSimpleName();
    }

    /**
     * The view's id entry name, e.g. "tv_title", or null when it has no id, the id has no entry
     * name, or skipIds is set (an ancestor on the path is marked to keep ids below it out).
     */
    public static String getViewSuffix(View view, boolean skipIds) {
        // These cases return null without touching the cache.
        if (skipIds || view.getId() == View.NO_ID) {
            return null;
        }
        int hash = hashOf(view);
        // The lookup and the insert share one lock, so only one thread at a time fills a missing
        // name.
        synchronized (idNames) {
            String name = idNames.get(hash);
            if (name == null) {
                try {
                    name = view.getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    return null;
                }
                idNames.put(hash, name);
            }
            return name;
        }
    }

    /**
     * Position tags are trimmed; null stays null.
     */
    public static String normalizeTag(String tag) {
        return tag != null ? tag.trim() : null;
    }

    /**
     * positionTag first when given, then every non-empty text shown by the view or its
     * descendants, in layout order.
     */
    public static ArrayList<String> collectTexts(View view, String positionTag) {
        ArrayList<String> texts = new ArrayList<String>();
        // An empty tag is left out, the same as null.
        if (positionTag != null && positionTag.length() > 0) {
            texts.add(positionTag);
        }
        addTexts(view, texts);
        return texts;
    }

    private static void addTexts(View view, ArrayList<String> texts) {
        // TextView subclasses such as Button and EditText count too, with one entry per view.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, each subtree finished before the next, so texts
            // come out in pre-order.
            for (int i = 0; i < group.getChildCount(); i++) {
                addTexts(group.getChildAt(i), texts);
            }
        }
    }
}
