/*
 * Shows one post's detail page with a paged comment list, and lets the user comment on the post,
 * reply to another member's comment, or like the post. initView reads the post id from the launch
 * intent, asks the presenter for the post and starts the first refresh; results come back through
 * the CommentContract.View callbacks that fill the header and the list. replyType and replyTarget
 * together choose between a plain comment ("0") and a reply ("1"), and the reply getters expose
 * the target only in reply mode. Likes skip the presenter: the count is raised on screen first,
 * then the request goes out through UseCaseScheduler.
 */
package com.telvito.zhaojiajiao.dynamic.dynamicdetail;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.MD5;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.CommentModel;
import com.talrinex.data.model.FriendListModel;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.CommentListAdapter;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.ZanUseCase;
import app.dynamic.comment.CommentContract;
import app.dynamic.comment.CommentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseToolbarMvpActivity<CommentContract.View, CommentContract.Presenter>
    implements CommentContract.View {
  /**
   * Post shown in the header; it stays null until bindDynamic receives one, and the like handler
   * does nothing while it is null.
   */
  public FriendListModel dynamic = null;
  @BindView(R.id.ryComment) public RecyclerView mRv;
  @BindView(R.id.srl) public SmartRefreshLayout mSrl;
  @BindView(R.id.emptyView) public RequestResultStatusView mRrsv;
  @BindView(R.id.iv_head) public CircleImageView ivHead;
  @BindView(R.id.tv_name) public TextView tvName;
  @BindView(R.id.tv_date) public TextView tvDate;
  @BindView(R.id.tvContent) public TextView tvContent;
  @BindView(R.id.dynamicRy) public RecyclerView dynamicRy;
  @BindView(R.id.iv_share) public TextView ivShare;
  @BindView(R.id.editContent) public EditText editContent;
  @BindView(R.id.tvSend) public TextView tvSend;
  @BindView(R.id.tvCount) public TextView tvCount;
  @BindView(R.id.tvZanNum) public TextView tvZanNum;
  @BindView(R.id.llPingLun) public View llZan;
  @BindView(R.id.ivZan) public ImageView ivZan;
  public CommentListAdapter commentAdapter;
  /**
   * Comment being replied to, set by tapping another member's comment; clearInput does not clear
   * it, so the reply getters check replyType rather than testing this for null.
   */
  public CommentModel replyTarget = null;
  /**
   * "0" means a plain comment on the post and "1" a reply to replyTarget; clearInput sets it back
   * to "0" after a successful submit.
   */
  public String replyType = "0";
  /**
   * Post id taken from the "MODEL" intent extra; empty until initView runs.
   */
  public String dynamicId = "";

  @Override public String getTextContent() {
    return editContent.getText().toString().trim();
  }

  @Override public String getDynId() {
    return dynamicId;
  }

  /**
   * Returns the replied-to comment's id only in reply mode with a target; with replyType "0" and a
   * stale replyTarget it still returns "".
   */
  @Override public String getDisId() {
    if ("1".equals(replyType)) {
      if (null != replyTarget) return replyTarget.getId();
    }
    return "";
  }

  @Override public String getAiteId() {
    if ("1".equals(replyType)) {
      if (null != replyTarget) return replyTarget.getMemberId();
    }
    return "";
  }

  @Override public String getDicType() {
    return replyType;
  }

  @Override public String getAiteName() {
    if ("1".equals(replyType)) {
      if (null != replyTarget) return replyTarget.getMember().getNickname();
    }
    return "";
  }

  @Override public int getContentLayoutRes() {
    return R.layout.activity_comment_list;
  }

  @Override public String getToolbarTitle() {
    return "详情";
  }

  @Override public void initView() {
    super.initView();
    // Read before loadUser and the auto refresh below, so getDynId already returns the id when
    // they run.
    dynamicId = getIntent().getStringExtra("MODEL");
    getPresenter().loadUser();
    mSrl.setOnRefreshListener(refreshLayout -> getPresenter().reload());
    mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
    // autoRefresh fires the refresh listener set above, so the first page comes from
    // presenter.reload().
    mSrl.autoRefresh();
    commentAdapter = new CommentListAdapter(new ArrayList<>());
    commentAdapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<CommentModel>() {
      @Override public void onClick(int pos, CommentModel model) {
        Log.i("3333333333", "getDisId==" + model.getDisId());
        // 点击他人的评论时切换为回复模式
        if (!model.getMemberId().equals(AppImpl.getInstance().getLoginUserId())) {
          replyType = "1";
          replyTarget = model;
          editContent.requestFocus();
          // The hint names the member being answered, so the user can see that reply mode is on.
          editContent.setHint("回复" + model.getMember().getNickname() + "：");
        } else {
          showError("自己无法回复自己");
        }
      }
    });
    commentAdapter.setOnReplyClickListener(new CommentListAdapter.ReplyClickListener() {
      @Override public void onReply(int pos, String content) {
      }
    });
    mRv.setAdapter(commentAdapter);
    llZan.setOnClickListener(view -> {
      // A logged-out user is sent to the mobile login screen and the like state is left untouched.
      if (!AppImpl.getInstance().isLoggedIn()) {
        LoginByMobileActivity.startLoginByMobile(getSelf());
        return;
      }
      // The post's details have not loaded (or failed to load): there is nothing to like yet.
      if (dynamic == null) {
        return;
      }
      // giveNum is a numeric string and the new count is computed locally, so "5" is shown as
      // 点赞(6).
      int giveNum = Integer.parseInt(dynamic.getGiveNum());
      if (dynamic.isGive()) {
        Tt.show(this, "您已经点过赞");
      } else {
        // Icon and count change before the request is sent; sendGive's onSuccess does nothing and
        // onError only shows the message, so the screen keeps the like even if the request fails.
        dynamic.setIsGive(1);
        ivZan.setImageResource(R.mipmap.icon_danamic_zan_pressed);
        tvZanNum.setText("点赞(" + (giveNum + 1) + ")");
        sendGive();
      }
    });
  }

  // 提交点赞请求，sign 为接口地址的 MD5
  public void sendGive() {
    // Request parameters are the logged-in user id, this page's dynamicId and gfType "0", plus the
    // sign.
    Map<String, String> map = new HashMap<>();
    map.put("sign", MD5.getMessageDigest("www.sample-host.example/app/dynamic/giveforDynamic"));
    map.put("uid", AppImpl.getInstance().getLoginUserId());
    map.put("dynId", dynamicId);
    map.put("gfType", "0");
    // Runs ZanUseCase on the shared scheduler; only an error reaches the UI, as a message.
    UseCaseScheduler.getInstance()
        .execute(new ZanUseCase(), new ZanUseCase.ZanRequestValues(map),
            new UseCase.UseCaseCallback<ZanUseCase.ZanResponseValues>() {
              @Override public void onError(int errCode, String msg) {
                showError(msg);
              }

              @Override public void onSuccess(ZanUseCase.ZanResponseValues response) {

              }
            });
  }

  @Override public void setNoMore(boolean isMore) {
    // true is passed straight to setNoMoreData and tells the layout that no more pages exist,
    // despite the parameter's name.
    mSrl.setNoMoreData(isMore);
  }

  @Override public void finishRefresh() {
    // A delay of 0 ends the refresh animation at once.
    mSrl.finishRefresh(0);
  }

  @Override public void setLoadMoreEnabled(boolean isVisible) {
    mSrl.setEnableLoadMore(isVisible);
  }

  @Override public void finishLoadMore() {
    mSrl.finishLoadMore(0);
  }

  @Override public void showList(List<CommentModel> list) {
    // Replaces the adapter's list in place for a first page or a reload; appendList adds later
    // pages to the end.
    commentAdapter.getData().clear();
    commentAdapter.getData().addAll(list);
    commentAdapter.notifyDataSetChanged();
  }

  @Override public void appendList(List<CommentModel> list) {
    commentAdapter.getData().addAll(list);
    commentAdapter.notifyDataSetChanged();
  }

  @Override public CommentContract.Presenter createPresenter() {
    return new CommentPresenter();
  }

  @OnClick({ R.id.tvSend }) public void onViewClick(View view) {
    if (view.getId() == R.id.tvSend) {
      if (!AppImpl.getInstance().isLoggedIn()) {
        LoginByMobileActivity.startLoginByMobile(getSelf());
        return;
      }
      // Only logged-in users reach submitComment; the text and the reply fields are available to
      // it through the getters above.
      getPresenter().submitComment();
    }
  }

  /**
   * Runs after a successful submit: back to plain-comment mode, input and hint reset, and the list
   * reloaded so the new comment appears.
   */
  @Override public void clearInput() {
    replyType = "0";
    showError("评论成功");
    editContent.setText("");
    editContent.setHint("发表评论");
    getPresenter().reload();
  }

  /**
   * Entry point; the id travels as the "MODEL" extra that initView reads.
   */
  public static void launch(Context ctx, String dynamicId) {
    Intent intent = new Intent(ctx, CommentListActivity.class);
    intent.putExtra("MODEL", dynamicId);
    ctx.startActivity(intent);
  }

  @Override public void showLoadFailure() {
    // The retry action calls presenter.refresh(), and the status view is made visible over the
    // list.
    mRrsv.showBadNetwork(() -> getPresenter().refresh()).setVisibility(View.VISIBLE);
  }

  @Override public void showEmpty() {
    mRrsv.showStatus(R.mipmap.icon_empty, "暂无评论").setVisibility(View.VISIBLE);
  }

  /**
   * Hides the empty or failure status view.
   */
  @Override public void clearData() {
    mRrsv.setVisibility(View.GONE);
  }

  @Override public void setCommentCount(String count) {
    tvCount.setText("评论(" + count + ")");
  }

  private void bindDynamic(FriendListModel model) {
    if (null != model) {
      dynamic = model;
      // Comment count taken from the post; setCommentCount can overwrite it later.
      tvCount.setText("评论(" + dynamic.getDynNum() + ")");
      if (dynamic.isGive()) {
        ivZan.setImageResource(R.mipmap.icon_danamic_zan_pressed);
      } else {
        ivZan.setImageResource(R.mipmap.icon_danamic_zan_normal);
      }
      tvDate.setText(dynamic.getCreateDate());
      tvName.setText(model.getMember().getNickname());
      tvContent.setText(model.getTextContent());
      tvZanNum.setText("点赞(" + dynamic.getGiveNum() + ")");
      Glide.with(this).load(model.getMember().getAvatar()).into(ivHead);
      // Three-column grid for the post's images, hidden when the image list is null or empty.
      dynamicRy.setLayoutManager(new GridLayoutManager(this, 3));
      if (null != model.getImgs() && model.getImgs().size() > 0) {
        dynamicRy.setVisibility(View.VISIBLE);
        dynamicRy.setAdapter(new BaseAdapter<String, BaseViewHolder>(model.getImgs()) {

          @Override public BaseViewHolder getViewHolder(int viewType, View view) {
            return new BaseViewHolder(view);
          }

          @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            ImageView img = holder.itemView.findViewById(R.id.ivImg);
            // Each item is an image URL string loaded into the cell's ivImg.
            Glide.with(holder.itemView.getContext()).load(getData().get(position)).into(img);
          }

          @Override public int getItemViewLayoutResId(int viewType) {
            return R.layout.item_img;
          }

          @Override public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

          }
        });
      } else {
        dynamicRy.setVisibility(View.GONE);
      }
    }
  }

  @Override public void showUser(FriendListModel user) {
    // A null post is ignored, so whatever header is already shown stays.
    if (null != user) {
      bindDynamic(user);
    }
  }
}
