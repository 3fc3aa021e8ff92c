/*
 * Reports only whether a member request succeeded, with no data or error.
 */
package app.member;

public interface MemberCallback {
    void onSuccess();

    void onFailure();
}
