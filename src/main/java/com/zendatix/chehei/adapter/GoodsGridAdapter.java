/*
 * Fills a grid of goods cells with an image, a name and a price, taken from a GoodsBean list
 * handed in through setGoods. getView reuses recycled cells through a holder stored in the view
 * tag. xUtils loads the image, showing a default picture while loading and on failure. The price
 * text is built from the item's pay type.
 */
package com.zendatix.chehei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.GoodsBean;
import com.zendatix.chehei.util.StringUtils;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GoodsGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoodsBean> goods;

    public GoodsGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference. The adapter is not notified here.
     */
    public void setGoods(List<GoodsBean> goodsList) {
        this.goods = goodsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be shown before setGoods is called.
        return null == goods ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup container) {
        // A new options object is built on every getView call. FIT_XY stretches the image to fill
        // the cell.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)//是否忽略gif格式的图片
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.default_goods_image)
                .setFailureDrawableId(R.drawable.default_goods_image)
                .build();
        GoodsViewHolder viewHolder;
        // Only a new cell is inflated and has its child views looked up; a recycled cell gets them
        // back from its tag.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.grid_item_search_result, null);
            viewHolder = new GoodsViewHolder();
            viewHolder.icon = contentView.findViewById(R.id.goods_image);
            viewHolder.title = contentView.findViewById(R.id.title);
            viewHolder.price = contentView.findViewById(R.id.price);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) contentView.getTag();
        }
        x.image().bind(viewHolder.icon, goods.get(position).getImg(), imageOptions);
        if (!StringUtils.isEmpty(goods.get(position).getName())) {
            viewHolder.title.setText(goods.get(position).getName());
        }

        // Pay type "1" shows points, "2" shows money after a yuan sign, and "3" shows both. For
        // example, score 100 and money 20 give "100积分+¥20". getPayType must be non-null because
        // equals is called on it. Any other value leaves the price text as it was.
        if (goods.get(position).getPayType().equals("1")) {
            viewHolder.price.setText(goods.get(position).getScore() + "积分");
        }
        if (goods.get(position).getPayType().equals("2")) {
            viewHolder.price.setText("¥" + goods.get(position).getMoney());
        }
        if (goods.get(position).getPayType().equals("3")) {
            viewHolder.price.setText(goods.get(position).getScore() + "积分+¥" + goods.get(position).getMoney());
        }

        return contentView;
    }

    class GoodsViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView price;
    }

}
