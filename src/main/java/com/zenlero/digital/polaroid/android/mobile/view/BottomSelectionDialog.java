/*
 * Shows a full-width dialog at the bottom of the screen with a list of BottomSelectionItemInfo
 * rows you can tap and a cancel button, and reports which row was picked. onCreate builds the
 * content view, and the platform runs it during the first show. show then sizes the window, dims
 * what is behind it and installs that view. setListData works before or after creation: it stores
 * the list and passes it to the adapter only once the adapter exists. Tapping a row calls the
 * listener and then dismisses; tapping cancel or the content root only dismisses.
 */
package com.zenlero.digital.polaroid.android.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.BottomSelectionItemInfo;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectionDialog extends Dialog {

    private Context mContext;
    private RecyclerView mRecycle_choos;
    private TextView mTv_cancel;
    /**
     * Root of the inflated layout. It is built in onCreate and handed to the window in show, so
     * show depends on onCreate having run first.
     */
    private View view;
    /**
     * Captured at construction so show can make the window as wide as the screen in pixels.
     */
    private DisplayMetrics displayMetrics;
    private IosChoosAdapter iosChoosAdapter;
    /**
     * Starts empty so an adapter can be built even if setListData is never called; setListData
     * replaces the reference.
     */
    private List<BottomSelectionItemInfo> list;
    private OnClickChangeListener onClickChangeListener;
    private TextView mTv_title;

    public BottomSelectionDialog(Context context) {
        super(context, R.style.BottomSelectDialog);
        this.mContext = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        list = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Moves the content up from one full height of its own below its final place (Y goes from
        // 1f to 0f), so it slides in from the bottom; X stays at 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
                , Animation.RELATIVE_TO_SELF, 0f);
        animation.setInterpolator(new DecelerateInterpolator());

        animation.setDuration(200);
        // With the 50 ms offset and the 200 ms duration, the slide ends 250 ms after the animation
        // starts.
        animation.setStartOffset(50);

        view = View.inflate(mContext, R.layout.layout_second_dialog, null);

        view.setAnimation(animation);

        mRecycle_choos = view.findViewById(R.id.recycle_choos);
        mRecycle_choos.addItemDecoration(new RecycleViewDivider(mContext, OrientationHelper.VERTICAL, 1, mContext.getResources().getColor(R.color.colorLine), false));

        mTv_cancel = view.findViewById(R.id.tv_cancel);
        mTv_title = view.findViewById(R.id.tv_title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycle_choos.setLayoutManager(linearLayoutManager);
        // Built from whatever list is current, so data set before the first show is picked up
        // here.
        iosChoosAdapter = new IosChoosAdapter(mContext, list);
        mRecycle_choos.setAdapter(iosChoosAdapter);

        // Clicks on the root that no child consumes dismiss the dialog, so tapping the area around
        // the list closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setOnClickChangeListener(OnClickChangeListener onClickChangeListener) {
        this.onClickChangeListener = onClickChangeListener;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the attributes go onto a shown window whose content onCreate
        // has already built.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = displayMetrics.widthPixels;
        // MATCH_PARENT height with BOTTOM gravity lets the root fill the screen, so its
        // click-to-dismiss area covers everything outside the list.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.1f;   //设置LayoutParams.FLAG_DIM_BEHIND后才会起作用   //当Window flags为WindowManager.LayoutParams.FLAG_DIM_BEHIND 时，其效果依赖于dimAmount 和 windowDim ，dimAmount是前景色的alpha值，这是背景的颜色不一定是黑色，而windowDim是背景色，效果是显示窗口时，其它区域被背景半透明遮罩着
        getWindow().setAttributes(layoutParams);
        getWindow().setContentView(view);
    }

    public void setListData(List<BottomSelectionItemInfo> listData) {
        this.list = listData;
        // Before onCreate the adapter is null, so only the field changes, and onCreate later gives
        // that list to the new adapter.
        if (iosChoosAdapter != null) iosChoosAdapter.setListData(listData);
    }

    /**
     * Uses the base adapter's inflater, context and listData; each row is inflated without being
     * attached to the parent.
     */
    public class IosChoosAdapter extends SimpleRecycleViewAdapter<BottomSelectionItemInfo, IosChoosHolder> {

        public IosChoosAdapter(Context context, List<BottomSelectionItemInfo> listData) {
            super(context, listData);
        }

        @Override
        protected IosChoosHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new IosChoosHolder(inflater.inflate(R.layout.ios_choos_recycle_item, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(IosChoosHolder holder, int position) {
            holder.initView(context, listData.get(position), position);
        }
    }

    public class IosChoosHolder extends RecyclerView.ViewHolder {

        private TextView mTv_text;

        public IosChoosHolder(View itemView) {
            super(itemView);
            mTv_text = itemView.findViewById(R.id.tv_text);
        }

        /**
         * position is the row's index at bind time, and it is what the listener receives.
         * setTextColor takes the item's value as a colour int, not a resource id.
         */
        public void initView(Context mContext, final BottomSelectionItemInfo data, final int position) {
            mTv_text.setText(data.getText());
            mTv_text.setTextColor(data.getTextColor());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss; with no listener set, a tap only
                    // dismisses.
                    if (onClickChangeListener != null)
                        onClickChangeListener.onClick(data, position);
                    dismiss();
                }
            });
        }
    }

    public interface OnClickChangeListener {
        void onClick(BottomSelectionItemInfo data, int position);
    }
}
