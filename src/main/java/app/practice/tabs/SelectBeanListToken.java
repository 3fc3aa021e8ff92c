package app.practice.tabs;

import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.question.practice.StartPracticeActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token for deserializing the selection list
public class SelectBeanListToken extends TypeToken<List<SelectBean>> {
   public final StartPracticeActivity.SelectListCallback callback;

   /**
    * Same pattern: the named subclass fixes List<SelectBean> as the type Gson reads and carries
    * the callback.
    */
   public SelectBeanListToken(StartPracticeActivity.SelectListCallback callback){
      super();
      this.callback = callback;
   }
}
