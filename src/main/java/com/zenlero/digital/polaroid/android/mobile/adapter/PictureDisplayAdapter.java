/*
 * Banner pager that shows the chosen media as full-size pictures. Each page is a plain ImageView
 * built in code rather than inflated. Each bind loads the item's file path into that view through
 * GlideUtils.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PictureDisplayAdapter extends BannerAdapter<MediaSelectedInfo, PictureDisplayAdapter.BannerViewHolder> {

    private Context context;

    public PictureDisplayAdapter(List<MediaSelectedInfo> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view fills the page and is center-cropped, so a picture covers it with its edges
        // trimmed instead of leaving bars.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MediaSelectedInfo data, int position, int size) {
        // Loads getFile(), the full file, not a thumbnail, using the context given to the
        // constructor.
        GlideUtils.loadImage(context, data.getFile().getPath(), holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
