package app.mvp;

/**
 * View基础接口。
 */
public interface BaseView {

  /**
   * 展现loading界面
   */
  void showLoading();


  /**
   * 控制loading的状态
   *
   * @param visibility 展示或者关闭loading界面的flag.
   */
  void setLoadingVisible(final boolean visibility);

  /**
   * 隐藏loading界面
   */
  void hideLoading();

  /**
   * 显示错误信息
   *
   * @param errorMessage 错误信息
   */
  void showError(String errorMessage);


  /**
   * Shows a warning message to the user, separate from showError.
   */
  void showWarning(String msg);

}
