/*
 * Keeps one shared holder of question lists and turns the choice-type entries of optionsListBeans
 * into SelectOptionsData records in optionsDataList. Callers fill optionsListBeans first, then
 * call buildOptionData and read optionsDataList. The lists are public fields on a lazily created
 * single instance, so every caller reads and writes the same data.
 */
package app.question;

import com.talrinex.data.model.MultiItem;
import com.talrinex.data.model.SelectBean;
import com.talrinex.data.model.SelectOptionsData;
import com.talrinex.data.model.SelectOptionsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建一个题类型列表集合
 */

public class QuestionDataHolder {
    public static QuestionDataHolder instance;


    public List<MultiItem> multiItems;

    /**
     * Creates the holder on the first call and returns that same object on every later call.
     */
    public static QuestionDataHolder getInstance(){
        if(instance == null){
            instance = new QuestionDataHolder();
        }

        return instance;
    }

    public List<SelectOptionsListBean> optionsListBeans = new ArrayList<>();
    public List<SelectOptionsData> optionsDataList = new ArrayList<>();
    public List<SelectBean> selectList;


    //将单选题、多选题转成选项数据
    public void buildOptionData(){

        // Walks the source beans in order, so optionsDataList keeps their order.
        for(int i=0;i<optionsListBeans.size();i++){
            SelectOptionsListBean bean = optionsListBeans.get(i);

            // Only types "mc" and "sc" become option records; a bean with any other type adds
            // nothing.
            if("mc".equals(bean.getTopicType()) || "sc".equals(bean.getTopicType())){
                SelectOptionsData data = new SelectOptionsData(
                        bean.getId(),
                        bean.getSubjectTitle(),
                        bean.getAnswer(),
                        bean.getParse(),
                        bean.getTopicType(),
                        bean.getMyAnswer(),bean.getMyOptionContent());
                // optionsDataList is never cleared here, so calling buildOptionData twice appends
                // each choice question again.
                optionsDataList.add(data);
            }

            if(("qa".equals(bean.getTopicType())|| "multi".equals(bean.getTopicType()))&& bean.getCustomList()!=null&&bean.getCustomList().size()>0){
                for(int j=0;j<bean.getCustomList().size();j++){
                    MultiItem item = bean.getCustomList().get(j);
                }
            }
            boolean isBk = "bk".equals(bean.getTopicType());



        }
    }
}
