/*
 * Runs member requests through the use case scheduler, each tagged with the logged-in user id from
 * the app instance. Two paths refresh the cached member data, which is stored as JSON in
 * preferences. The honor upload chains into either that refresh or a teacher list fetch. Results
 * reach callers only as a MemberCallback success or failure. Requests are asynchronous, so a
 * method returns before its callback fires.
 */
package app.member;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.MD5;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.telvito.zhaojiajiao.AppImpl;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.AddUpHonorUseCase;
import app.core.usecase.LoginTeacherListTask;
import app.user.EditUserInfoUseCase;
import app.user.MemberInfoUseCase;

import java.util.HashMap;
import java.util.Map;

public class MemberManager {
    public static MemberManager instance;

    /**
     * Creates the instance lazily on the first call and returns that same one afterwards.
     */
    public static MemberManager getInstance() {
        if (instance == null) {
            instance = new MemberManager();
        }
        return instance;
    }

    public void loadMemberInfo() {
        Map<String, Object> fields = new HashMap<>();
        // The sign field is an MD5 digest of a fixed endpoint string, so it is the same on every
        // call and does not depend on the uid.
        fields.put("sign", MD5.getMessageDigest("www.api-host.example/app/member/memberInfo"));
        fields.put("uid", AppImpl.getInstance().getLoginUserId());
        // On success the response data is serialized to JSON and overwrites the
        // PREFERENCE_LOGIN_DATA entry. Errors are dropped, which leaves the old cached value and
        // tells no one.
        UseCaseScheduler.getInstance().execute(new MemberInfoUseCase(), new MemberInfoUseCase.MemberInfoRequest(fields), new UseCase.UseCaseCallback<MemberInfoUseCase.MemberInfoResponse>() {
            @Override
            public void onSuccess(MemberInfoUseCase.MemberInfoResponse response) {
                String data = GsonUtils.fromObject(response.getData());
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", data);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Same request as the no-argument version, but signals success once the cache is written, and
     * failure on error.
     */
    private void loadMemberInfo(final MemberCallback callback) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("sign", MD5.getMessageDigest("www.api-host.example/app/member/memberInfo"));
        fields.put("uid", AppImpl.getInstance().getLoginUserId());
        UseCaseScheduler.getInstance().execute(new MemberInfoUseCase(), new MemberInfoUseCase.MemberInfoRequest(fields), new UseCase.UseCaseCallback<MemberInfoUseCase.MemberInfoResponse>() {
            @Override
            public void onSuccess(MemberInfoUseCase.MemberInfoResponse response) {
                String data = GsonUtils.fromObject(response.getData());
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", data);
                // The callback fires only after the preference write, so a listener that reads the
                // cache sees the new data. The callback must be non-null here.
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onFailure();
            }
        });
    }

    public void addHonorAndLoadTeacher(Map<String, Object> fields, String files, final MemberCallback callback) {
        UseCaseScheduler.getInstance().execute(new AddUpHonorUseCase(), new AddUpHonorUseCase.AddUpHonorRequestValues(fields, files), new UseCase.UseCaseCallback<AddUpHonorUseCase.AddUpHonorResponseValues>() {
            @Override
            public void onSuccess(AddUpHonorUseCase.AddUpHonorResponseValues response) {
                // The member refresh starts without waiting. The callback reflects only the
                // teacher list request, so it can fire before or after the cached member data
                // changes.
                loadMemberInfo();
                loadTeacherInfo(callback);
            }

            @Override
            public void onError(int code, String message) {
                // Upload failure ends the chain, and neither refresh is started.
                callback.onFailure();
            }
        });
    }

    /**
     * After the honor upload succeeds, the callback waits for the member cache refresh; if that
     * refresh fails the callback gets onFailure.
     */
    public void addHonorAndLoadMember(Map<String, Object> fields, String files, final MemberCallback callback) {
        UseCaseScheduler.getInstance().execute(new AddUpHonorUseCase(), new AddUpHonorUseCase.AddUpHonorRequestValues(fields, files), new UseCase.UseCaseCallback<AddUpHonorUseCase.AddUpHonorResponseValues>() {
            @Override
            public void onSuccess(AddUpHonorUseCase.AddUpHonorResponseValues response) {
                loadMemberInfo(callback);
            }

            @Override
            public void onError(int code, String message) {
                callback.onFailure();
            }
        });
    }

    public void loadTeacherInfo(final MemberCallback callback) {
        Map<String, Object> fields = new HashMap<>();
        // Unlike the member info requests, this one carries no sign field and sends the user id
        // under memberId.
        fields.put("memberId", AppImpl.getInstance().getLoginUserId());
        LoginTeacherListTask.RequestValues teacherRequest = new LoginTeacherListTask.RequestValues(fields);
        UseCaseScheduler.getInstance().execute(new LoginTeacherListTask(), teacherRequest, new UseCase.UseCaseCallback<LoginTeacherListTask.ResponseValues>() {
            @Override
            public void onSuccess(LoginTeacherListTask.ResponseValues response) {
                // The teacher list in the response is not used here. Only the outcome reaches the
                // callback, which may be null.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * info and callback must be non-null, because the fields are read and the callback is invoked
     * without checks.
     */
    public void editUserInfo(LoginData info, final MemberCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // The sign is a digest of the edit endpoint string, which differs from the one member info
        // uses.
        params.put("sign", MD5.getMessageDigest("www.api-host.example/app/member/editInfo"));
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("avatar", info.getAvatar());
        params.put("nickname", info.getNickname());
        params.put("account", info.getAccount());
        params.put("sex", info.getSex());
        // The server key isCheck takes the value of getCheckStatus; a record without it sends none
        // (a null field value fails the whole request).
        if (info.getCheckStatus() != null) {
            params.put("isCheck", info.getCheckStatus());
        }
        // Success and failure map straight to the callback. The response body and the error code
        // and message are dropped.
        UseCaseScheduler.getInstance().execute(new EditUserInfoUseCase(), new EditUserInfoUseCase.EditUserInfoRequest(params), new UseCase.UseCaseCallback<EditUserInfoUseCase.EditUserInfoResponse>() {
            @Override
            public void onSuccess(EditUserInfoUseCase.EditUserInfoResponse response) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onFailure();
            }
        });
    }

}
