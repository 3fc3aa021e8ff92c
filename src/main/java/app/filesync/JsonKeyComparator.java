/*
 * Orders JSON objects ascending by the long value stored under a configurable key.
 */
package app.filesync;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonKeyComparator implements Comparator<JSONObject>
{
    /**
     * Must be set, through setKey or directly, before sorting.
     */
    public String key;

    @Override
    public int compare(JSONObject jsonObject, JSONObject jsonObject2) {
        int result = 0;
        // A missing or non-numeric value makes getLong throw, and the pair is then treated as
        // equal (0).
        try {
            result = Long.compare(jsonObject.getLong(key), jsonObject2.getLong(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
