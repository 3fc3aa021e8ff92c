/*
 * Fetches a dictionary list by key through DictListTask and passes it to a TypeCallback. The five
 * constants are key strings for callers; loadTypes sends whatever code it is given.
 */
package app.teach.type;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.DictListTask;

import java.util.HashMap;
import java.util.Map;

public class TypeManager {
    public static final String STUDY_HISTORY = "study_history";
    public static final String TEACH_TYPE = "teach_type";
    public static final String UNIT_TYPE = "unit_type";
    public static final String TEACHER_TYPE = "teacher_type";
    public static final String TEACH_TAG = "teach_tag";

    public static TypeManager instance;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static TypeManager getInstance() {
        if (instance == null) {
            instance = new TypeManager();
        }
        return instance;
    }

    /**
     * The callback gets the response list on success, or onFailure on error with the code and
     * message dropped. It is called without a null check, so callers must pass a non-null
     * callback.
     */
    public void loadTypes(String code, final TypeCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", code);
        UseCaseScheduler.getInstance().execute(new DictListTask(), new DictListTask.RequestValues(params), new UseCase.UseCaseCallback<DictListTask.ResponseValues>() {
            @Override
            public void onSuccess(DictListTask.ResponseValues response) {
                callback.onLoaded(response.getList());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.onFailure();
            }
        });
    }
}
