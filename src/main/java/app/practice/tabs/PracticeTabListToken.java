/*
 * Captures List<PracticeTabModel> as a Gson TypeToken subclass so the generic element type
 * survives erasure, and carries an OkHttp Callback alongside it.
 */
package app.practice.tabs;

import com.talrinex.data.model.PracticeTabModel;
import com.telvito.zhaojiajiao.question.practice.PracticeChildFragment;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

// Type token for deserializing the practice tab list
public class PracticeTabListToken extends TypeToken<List<PracticeTabModel>> {
    public final Callback callback;

    public PracticeTabListToken(Callback callback){
        super();
        this.callback = callback;
    }
}
