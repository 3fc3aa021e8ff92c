/*
 * Fetches teacher information with the common repository's myTeacherInfo call and caches it before
 * reporting. On success, GsonUtils.fromObject converts the LoginTeacherInfo to a string, which is
 * written to preferences under PREFERENCE_TEACHER_INFO and then passed to onSuccess inside
 * ResponseValues. A failure makes no write and forwards its code and message to onError.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.LoginTeacherInfo;

import java.util.Map;

public class MyTeacherInfoTask extends UseCase<MyTeacherInfoTask.RequestValues, MyTeacherInfoTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).myTeacherInfo(requestValues.params, new DataSourceCallbacks.TeacherInfoCallback() {
            @Override
            public void onOk(LoginTeacherInfo bean) {
                String jsonBean = GsonUtils.fromObject(bean);
                // Shares this key with LoginTeacherListTask; both tasks write a serialized
                // LoginTeacherInfo there.
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_TEACHER_INFO",jsonBean);
                // Runs after setString, so listeners are notified only once the write call has
                // been made.
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {

        public Map<String, Object> params;


        public RequestValues(Map<String, Object> params) {

            this.params = params;

        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public LoginTeacherInfo teacherInfo;


        public ResponseValues(LoginTeacherInfo teacherInfo) {

            this.teacherInfo = teacherInfo;

        }

        public LoginTeacherInfo getTeacherInfo() {
            return teacherInfo;
        }


    }
}
