package app.teach.type;

import com.talrinex.data.model.KeyValue;

import java.util.List;

/**
 * TypeManager.loadTypes sends task success to onLoaded and task errors to onFailure.
 */
public interface TypeCallback {
    /**
     * Method triggered when data loads successfully.
     *
     * @param types 类型数据源
     */
    void onLoaded(List<KeyValue> types);

    /**
     * Method triggered when loading data fails.
     */
    void onFailure();
}
