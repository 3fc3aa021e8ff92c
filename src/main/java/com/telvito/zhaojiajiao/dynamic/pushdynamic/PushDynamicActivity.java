/*
 * Lets the user compose a post from text plus picked images or a video, uploading each picked file
 * and showing the returned URLs in a three-column grid. Tapping the grid's add cell resets
 * uploadIndex and localPaths and opens the picture picker. onPictureSelected then fills localPaths
 * and calls uploadMedia on the first path, and each image upload that succeeds advances
 * uploadIndex and starts the next upload before addImageUrl appends its URL. imageUrls is handed
 * to the adapter and ends with one empty-string entry after every addImageUrl call. The publish
 * menu item hands off to the presenter, which reads the post through the getter methods.
 */
package com.telvito.zhaojiajiao.dynamic.pushdynamic;

import android.os.Build;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.DynamicImgAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.UploadUseCase;
import app.core.usecase.UploadVideoUseCase;
import app.dynamic.publish.PublishContract;
import app.dynamic.publish.PublishPresenter;
import app.location.LocationHelper;
import app.util.ListJoinUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PushDynamicActivity extends BaseToolbarMvpActivity<PublishContract.View, PublishContract.Presenter>
        implements PublishContract.View {

    @BindView(R.id.rv_images)
    public RecyclerView rvImgs;
    @BindView(R.id.content)
    public EditText content;


    /**
     * Grid adapter; it starts with an empty list and receives imageUrls through setData after each
     * upload.
     */
    public DynamicImgAdapter imageAdapter;
    /**
     * Uploaded URLs in completion order, followed by one empty-string placeholder once addImageUrl
     * has run; getImages joins this list.
     */
    public List<String> imageUrls;
    /**
     * Local file paths of the current picker selection; cleared on each add tap, so a new
     * selection does not re-upload earlier files.
     */
    public List<String> localPaths;
    /**
     * Index into localPaths of the file being uploaded; reset to 0 with each new selection.
     */
    public int uploadIndex;
    /**
     * Cap on grid images, passed to the adapter and used to size each picker request.
     */
    public int maxImages = 9;

    @Override
    public String getToolbarTitle() {
        return "发布动态";
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_push;
    }

    @Override
    public PublishContract.Presenter createPresenter() {
        return new PublishPresenter();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_push_dynamic;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Publish goes to the presenter only when the adapter holds at least one entry;
                // otherwise an error prompt is shown, and the tap is consumed either way.
                if (menuItem.getItemId() == R.id.push) {
                    if (imageAdapter.getData() != null && imageAdapter.getData().size() > 0) {
                        getPresenter().commit();
                    } else {
                        showError("请选择图片再上传");
                    }
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
        imageUrls = new ArrayList<>();
        localPaths = new ArrayList<>();
        imageAdapter = new DynamicImgAdapter(this, new ArrayList<>(), rvImgs);
        imageAdapter.setMaxImages(maxImages);
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(imageAdapter);
        imageAdapter.setAddListener(() -> {
            // Remaining picks: the minus one discounts the trailing placeholder entry. With three
            // uploaded URLs plus the placeholder, size is 4, so 9 - (4 - 1) = 6 more may be
            // chosen.
            int count = maxImages - (imageAdapter.getData().size() - 1);
            uploadIndex = 0;
            // Clearing here keeps the upload chain indexed from zero over only the new selection.
            localPaths.clear();
            openPictureSelector(count, false, 0, 0, 460, 460, PictureMimeType.ofImage());
        });
    }


    @Override
    public void addImageUrl(String url) {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        // Appends the new URL, then drops empty-string entries and re-adds a single one at the
        // end, so the placeholder stays last. Example: [a, ""] plus b gives [a, "", b]; the loop
        // removes index 1 to give [a, b], and the final add gives [a, b, ""].
        imageUrls.add(url);
        for (int i = 0; i < imageUrls.size(); i++) {
            if ("".equals(imageUrls.get(i))) {
                imageUrls.remove(i);
            }
        }
        imageUrls.add("");
        // The whole list is re-set and redrawn rather than a single item being inserted.
        imageAdapter.setData(imageUrls);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPublished() {
        finish();
    }

    /**
     * 如果想获取已选的图片，可以在此方法拿数据
     */
    @Override
    public void onPictureSelected(List<LocalMedia> selectList) {
        super.onPictureSelected(selectList);
        for (int i = 0; i < selectList.size(); i++) {
            // On Android 10 (Q) and later the path comes from LocalMedia's Android-Q accessor;
            // earlier versions use getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                localPaths.add(selectList.get(i).getAndroidQToPath());
            } else {
                localPaths.add(selectList.get(i).getPath());
            }
        }

        // Starts the upload chain at the first path; uploadIndex was set to 0 when the add cell
        // was tapped.
        uploadMedia(localPaths.get(0));
    }

    /**
     * 上传视频或图片，多张图片时每上传完一张再递归上传下一张
     * @param path 图片或视频的本地地址
     */
    public void uploadMedia(String path) {
        // Ends the chain once every path has been consumed, hiding any loading indicator.
        if (uploadIndex == localPaths.size()) {
            hideLoading();
            return;
        }

        // Files are classified only by name: a path ending in mp4 goes to the video upload, and
        // anything else is uploaded as an image.
        if (!path.endsWith("mp4")) {
            UseCaseScheduler.getInstance().execute(new UploadUseCase(), new UploadUseCase.UploadRequest("image", path)
                    , new UseCase.UseCaseCallback<UploadUseCase.UploadResponse>() {
                        @Override
                        public void onSuccess(UploadUseCase.UploadResponse response) {
                            // Advances before recursing so the next call uploads the following
                            // path; that next upload starts before this response's URL is added to
                            // the grid.
                            uploadIndex++;
                            //还有未上传的图片时继续上传下一张
                            if (uploadIndex <= localPaths.size()-1) {
                                uploadMedia(localPaths.get(uploadIndex));
                            }
                            addImageUrl(response.getResult());
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            // A failed upload stops the chain, so later paths in the selection are
                            // not uploaded.
                            hideLoading();
                            showError(errorMessage);
                        }
                    });
        } else {
            // Only the video branch shows the loading indicator here.
            showLoading();
            // The video request carries the file's name, taken from the current localPaths entry,
            // plus its path.
            UseCaseScheduler.getInstance().execute(new UploadVideoUseCase(), new UploadVideoUseCase.UploadVideoRequestValues(
                            new File(localPaths.get(uploadIndex)).getName(), path),
                    new UseCase.UseCaseCallback<UploadVideoUseCase.UploadVideoResponseValues>() {
                        @Override
                        public void onSuccess(UploadVideoUseCase.UploadVideoResponseValues response) {
                            hideLoading();
                            uploadIndex++;
                            // The video branch does not recurse, so it uploads just this one file
                            // and adds its URL.
                            addImageUrl(response.getUrl());
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            hideLoading();
                            showError(errorMessage);
                        }
                    });
        }
    }


    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public String getTextContent() {
        // Surrounding whitespace is trimmed before the text goes to the presenter.
        return content.getText().toString().trim();
    }


    @Override
    public String getPutAddress() {
        // The post address is the city name reported by LocationHelper.
        return LocationHelper.getInstance().getCityName();
    }

    @Override
    public String getImages() {
        // Returns an empty string when nothing has been uploaded; otherwise ListJoinUtils joins
        // every entry of imageUrls.
        if (imageUrls != null && imageUrls.size() > 0) {
            return ListJoinUtils.join(imageUrls);
        }
        return "";
    }

    @Override
    public String getLng() {
        // Coordinates come from LocationHelper's best location and are turned into text by string
        // concatenation; getLat does the same for latitude.
        return "" + LocationHelper.getInstance().getBestLocation().getLongitude();
    }

    @Override
    public String getLat() {
        return "" + LocationHelper.getInstance().getBestLocation().getLatitude();
    }

}
