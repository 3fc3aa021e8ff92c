package app.core.usecase;

import app.core.UseCase;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.LoginTeacherInfo;

import java.util.Map;

/**
 * Loads the logged-in teacher's info and caches it as JSON in the default preferences before the
 * caller is told.
 */
public class LoginTeacherListTask extends UseCase<LoginTeacherListTask.Request2, LoginTeacherListTask.Response2> {

    @Override
    public void executeUseCase(Request2 requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).loginTeacherList(requestValues.params, new DataSourceCallbacks.TeacherInfoCallback() {
            @Override
            public void onOk(LoginTeacherInfo bean) {
                // The value is stored before onSuccess, so listeners already see it.
                // MyTeacherInfoTask writes the same key, so whichever response arrives last wins.
                String jsonBean = GsonUtils.fromObject(bean);
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_TEACHER_INFO",jsonBean);
                getCallback().onSuccess(new Response2(bean));
            }

            // On failure the cached value is left untouched.
            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        });
    }


    public static class Request2 implements UseCase.RequestValues {

        public Map<String, Object> params;


        public Request2(Map<String, Object> params) {

            this.params = params;

        }


    }



    public static class Response2 implements UseCase.ResponseValues {

        public LoginTeacherInfo teacherInfo;


        public Response2(LoginTeacherInfo teacherInfo) {

            this.teacherInfo = teacherInfo;

        }

        public LoginTeacherInfo getTeacherInfo() {
            return teacherInfo;
        }


    }
}
