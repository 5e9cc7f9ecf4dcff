/*
 * Static helpers that build strings by concatenation or by appending to a caller-supplied
 * StringBuilder, plus small utilities for logging, arithmetic, JSON lookups, ad scenes, layout
 * inflation and error callbacks. No method keeps state, and those taking a builder mutate it and
 * usually return its full contents.
 */
package app.util.text;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.KsScene;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import app.platform.callback.ResultCallback;
import app.platform.callback.UiError;
import app.platform.util.encoding.ByteEncoder;
import app.stats.core.AppSettings;
import kotlin.jvm.internal.Intrinsics;

public class StringHelper {
	public static String getStringValue(Context c,String key){
		// Supplies a new empty string as the default passed to AppSettings.getString.
		return AppSettings.getString(c,key,new String());
	}
	public static String concatWithFile(String a,File b,String c){
		return a + b + c;
	}
	public static String concat(String a,String b,String c){
		return a + b + c;
	}
	public static String appendExceptionLabel(RecyclerView v,StringBuilder b){
		// The returned text includes everything already in b, not just the appended description.
		b.append(" ").append(v).append(", adapter:").append(v.getAdapter()).append(", layout:").append(v.getLayoutManager()).append(", context:").append(v.getContext());
		return b.toString();
	}
	/**
	 * Appends the simple name twice, each followed by its own separator; e.g. String.class with
	 * ":" and ";" adds "String:String;".
	 */
	public static String appendSimpleNames(Class<?> cls,StringBuilder sb,String sep,String sep2){
		sb.append(cls.getSimpleName());
		sb.append(sep);
		sb.append(cls.getSimpleName());
		sb.append(sep2);
		return sb.toString();
	}
	public static String concatLong(String a,long b){
		return a + b;
	}
	public static void addAllStrings(ArrayList list,String a,String b,String c,String d){
		list.add(a);
		list.add(b);
		list.add(c);
		list.add(d);
	}
	/**
	 * Since Math.random returns values in [0, 1), a positive multiplier gives [base, base +
	 * multiplier); e.g. multiplier 10 and base 5 give 5 up to just under 15.
	 */
	public static double randomInRange(double multiplier,double base){
		return Math.random() * multiplier + base;
	}
	public static void logError(String msg,Exception e,String tag){
		Log.e(tag,msg + e);
	}
	/**
	 * Integer arithmetic: the product is formed before dividing and the division truncates toward
	 * zero, e.g. value 7, min 2, multiplier 3, divisor 4 gives 15 / 4 = 3; a divisor of 0 throws
	 * ArithmeticException and a large product can overflow int.
	 */
	public static int scaleDifference(int value,int min,int multiplier,int divisor){
		return ((value - min) * multiplier / divisor);
	}
	public static StringBuilder newBuilderWith(String text){
		return new StringBuilder().append(text);
	}
	public static String concatInt(String a,int b){
		return a + b;
	}
	public static String appendParserPosition(XmlPullParser parser,StringBuilder sb,String message){
		sb.append(parser.getPositionDescription());
		sb.append(message);
		return sb.toString();
	}
	public static String appendTwo(StringBuilder sb,String a,String b){
		sb.append(a);
		sb.append(b);
		return sb.toString();
	}
	public static String concatType(String prefix,Type t){
		return prefix + t;
	}
	/**
	 * Builds a KsScene from only the given id, leaving other builder fields at their defaults.
	 */
	public static KsScene buildRewardScene(long klyscene){
		return new KsScene.Builder(klyscene).build();
	}
	public static void appendFour(StringBuilder sb,String a,String b,String c,String d){
		sb.append(a);
		sb.append(b);
		sb.append(c);
		sb.append(d);
	}
	/**
	 * The exception text is appended to sb first, so AppSettings.format receives all of the
	 * builder's contents.
	 */
	public static String formatError(Exception e,StringBuilder sb,int code,String text){
		sb.append(e.toString());
		return AppSettings.format(code,text,sb.toString());
	}
	public static String concatLongString(long a,String b){
		return a + b;
	}
	public static void appendBase64(String a,int b,StringBuilder d,StringBuffer buff){
		// Encodes a with ByteEncoder, then Base64 with flags b; buff then receives all of d,
		// including anything d held before.
		d.append(Base64.encodeToString(ByteEncoder.encode(a),b));
		buff.append(d.toString());
	}
	public static StringBuilder newBuilderPair(String a,String b){
		return new StringBuilder().append(a).append(b);
	}
	public static boolean fileExists(String path){
		return new File(path).exists();
	}
	/**
	 * Stores data under key in input and returns a separate new map sized by capacity; the
	 * returned map is not added to input.
	 */
	public static HashMap putAndCreateMap(HashMap input,String key,HashMap data,int capacity){
		input.put(key,data);
		return new HashMap(capacity);
	}
	public static String appendMakeUrl(String a,StringBuilder b){
		b.append(UMLogUtils.makeUrl(a));
		return b.toString();
	}
	public static StringBuilder joinFive(String a,String b,String c,String d,String e){
		return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
	}
	public static String appendIntAndString(StringBuilder sb,int a,String b){
		sb.append(a);
		sb.append(b);
		return sb.toString();
	}
	public static String concatTwo(String a,String b){
		return a + b;
	}
	/**
	 * The boolean is appended to the message as "true" or "false".
	 */
	public static void logInfo(String msg,boolean success,String tag){
		TbsLog.i(tag,msg + success);
	}
	public static String concatIntString(int a,String b){
		return a + b;
	}
	public static StringBuilder buildThree(String a,String b,String c){
		return new StringBuilder().append(a).append(b).append(c);
	}
	/**
	 * The two strings are only messages for the null checks on inflater and parent; parent is not
	 * passed to inflate, which uses container and override as attachToRoot.
	 */
	public static View inflateLayout(LayoutInflater inflater,String layoutName,ViewGroup parent,String idName,int layoutRes,ViewGroup container,boolean override){
		Intrinsics.checkNotNull(inflater,layoutName);
		Intrinsics.checkNotNull(parent,idName);
		return inflater.inflate(layoutRes,container,override);
	}
	public static int optIntParsed(String value,JSONObject json,String key){
		// value must parse as an int, otherwise Integer.valueOf throws NumberFormatException even
		// when key is present; e.g. value "5" with key absent from json returns 5.
		Integer def = Integer.valueOf(value);
		return (json.optInt(key,def.intValue()));
	}
	public static String concatFile(String a,File b){
		return a + b;
	}
	/**
	 * Puts value into input and returns a new two-element list of a and b, separate from input.
	 */
	public static ArrayList putAndCreateList(HashMap input,String key,ArrayList value,String a,String b){
		input.put(key,value);
		ArrayList list = new ArrayList();
		list.add(a);
		list.add(b);
		return list;
	}
	public static void appendChar(StringBuilder sb,String a,char c,String b){
		sb.append(a);
		sb.append(c);
		sb.append(b);
	}
	public static String concatFragment(String tag,Fragment fragment,String message){
		return tag + fragment + message;
	}
	public static StringBuilder buildWithInt(String a,int i,String b){
		return new StringBuilder().append(a).append(i).append(b);
	}
	/**
	 * Wraps code, message and detail in a UiError and delivers it through the callback's onError
	 * right away.
	 */
	public static void reportError(int code,String message,String detail,ResultCallback callback){
		UiError error = new UiError(code,message,detail);
		callback.onError(error);
	}
	public static String appendThreeToString(StringBuilder sb,String a,String b,String c){
		sb.append(a);
		sb.append(b);
		sb.append(c);
		return sb.toString();
	}
	/**
	 * Logs the whole builder at debug level, so earlier contents of sb appear in the message too.
	 */
	public static void appendFragmentAndLog(StringBuilder sb,Fragment fragment,String tag){
		sb.append(fragment);
		Log.d(tag,sb.toString());
	}
	/**
	 * Linear map: e.g. a 3, start 1, end 2, base 10 gives (3 - 1) * 2 + 10 = 14; end acts as a
	 * scale factor, not an upper bound.
	 */
	public static float interpolate(float a,float start,float end,float base){
		return ((a) - start) * end + base;
	}
	public static void logThrowable(String message,Throwable e,String tag){
		// Only the throwable's string form is joined to the message; no stack trace is passed to
		// Log.e.
		Log.e(tag,message + e);
	}
}
