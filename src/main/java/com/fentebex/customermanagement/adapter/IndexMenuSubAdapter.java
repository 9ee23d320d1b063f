/*
 * Shows IndexMenuResult.SubMenu entries as cards with an icon and a title. setViewHolder creates
 * one CardHolder per row on the parent's context, using layout item_index_menu_sub. Its @BindView
 * fields are filled by IndexMenuSubAdapter$CardHolder_ViewBinding. bindData then sets the subtitle
 * and loads the icon through Glide.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.IndexMenuResult;
import com.bumptech.glide.Glide;

public class IndexMenuSubAdapter extends BaseRecyclerAdapter<IndexMenuResult.SubMenu> {

    @Override
    public CommonHolder<IndexMenuResult.SubMenu> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<IndexMenuResult.SubMenu> {
        //分类二级菜单
        @BindView(R.id.iv_function)
        ImageView ivFunction;
        @BindView(R.id.tv_function)
        TextView tvFunction;
        Context mContext;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_index_menu_sub);
            mContext = context;
        }

        @Override
        public void bindData(final IndexMenuResult.SubMenu subMenu) {
            tvFunction.setText(subMenu.getSubTitle());
            // The icon path from SubMenu is appended to the URL prefix before Glide loads it.
            String icon = "https://app.example/sale" + subMenu.getIcon();
            Glide.with(mContext).load(icon).into(ivFunction);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
