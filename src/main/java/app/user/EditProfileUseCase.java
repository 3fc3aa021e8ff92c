/*
 * Updates profile fields through the user repository's edit call, reading nickname, avatar, gender
 * and signature from an EditProfileRequest. The request is built empty and filled by chained
 * setters, so any field never set reaches the repository as null. Errors forward their code and
 * message, and success is reported with a null response.
 */
package app.user;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.user.UserRemoteDataSource;
import com.talrinex.data.user.UserRepository;

public class EditProfileUseCase extends UseCase<EditProfileUseCase.EditProfileRequest, EditProfileUseCase.EditProfileResponse> {

    @Override
    public void executeUseCase(final EditProfileRequest requestValues) {
        UserRepository.getInstance(UserRemoteDataSource.getInstance())
                .edit(EditProfileRequest.getNickname(requestValues), EditProfileRequest.getAvatar(requestValues), EditProfileRequest.getGender(requestValues),
                        EditProfileRequest.getSignature(requestValues), new DataSourceCallbacks.Callback() {
                            @Override
                            public void onError(int code, String message) {
                                getCallback().onError(code, message);
                            }

                            @Override
                            public void onOk() {
                                getCallback().onSuccess(null);
                            }
                        });
    }

    public static class EditProfileRequest implements UseCase.RequestValues {

        public String nickname;
        public String avatar;
        /**
         * A boxed Integer rather than an int, so an unset gender stays null instead of becoming 0
         * and can be told apart from a chosen value.
         */
        public Integer gender;
        public String signature;

        /**
         * Fields start null. For example, new EditProfileRequest().setNickname(name).setGender(1)
         * sends that name and 1, with avatar and signature null.
         */
        public EditProfileRequest() {

        }

        public static String getNickname(EditProfileRequest request) {
            return request.nickname;
        }

        public static String getAvatar(EditProfileRequest request) {
            return request.avatar;
        }

        public static Integer getGender(EditProfileRequest request) {
            return request.gender;
        }

        public static String getSignature(EditProfileRequest request) {
            return request.signature;
        }

        /**
         * Each setter returns this, which is what lets the calls chain; none of them checks or
         * copies its argument.
         */
        public EditProfileRequest setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public EditProfileRequest setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public EditProfileRequest setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public EditProfileRequest setGender(Integer gender) {
            this.gender = gender;
            return this;
        }
    }

    public static class EditProfileResponse implements UseCase.ResponseValues {

    }
}
