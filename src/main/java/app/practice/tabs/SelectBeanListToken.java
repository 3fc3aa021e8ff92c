/*
 * A Gson TypeToken subclass that fixes the type as List<SelectBean>, paired with an OkHttp
 * Callback held in a final field.
 */
package app.practice.tabs;

import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.question.practice.StartPracticeActivity;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

// Type token for deserializing the selection list
public class SelectBeanListToken extends TypeToken<List<SelectBean>> {
   public final Callback callback;

   public SelectBeanListToken(Callback callback){
      super();
      this.callback = callback;
   }
}
