/*
 * Shows car models with alias, reference price and a checkbox, and highlights at most one row,
 * chosen by selectedPosition. Binding checks the box and sets the selected state only on that row.
 * Taps go through CarModelClickListener to the registered ItemClickListener, which must call
 * setSelectedPosition itself, since a tap changes nothing in this adapter.
 */
package com.zendatix.chehei.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.PerSon.CarModelListBean;

import java.util.List;

public class CarModelAdapter extends RecyclerView.Adapter {

    private List<CarModelListBean.DataBean.VehicleModelsBean> carModels;
    ItemClickListener itemClickListener;
    /**
     * -1 means no row is selected, and any other value outside the list likewise checks nothing.
     */
    private int selectedPosition = -1;

    public CarModelAdapter(List<CarModelListBean.DataBean.VehicleModelsBean> carModels) {
        this.carModels = carModels;
    }

    @Override
    public int getItemCount() {
        // carModels must not be null, because the constructor stores it without a check.
        return carModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int p) {
        if (holder instanceof CarModelViewHolder) {
            CarModelViewHolder modelViewHolder = (CarModelViewHolder) holder;
            String name = carModels.get(p).getVehicleAlias();
            double price = carModels.get(p).getPurchasePrice();
            modelViewHolder.aliasView.setText(name);
            // The price is appended as a double, so 150000 shows as 150000.0.
            modelViewHolder.priceView.setText("新车参考价：" + price);

            if (selectedPosition == p) {
                ((CarModelViewHolder) holder).checkBox.setChecked(true);
                holder.itemView.setSelected(true);
            } else {
                ((CarModelViewHolder) holder).checkBox.setChecked(false);
                holder.itemView.setSelected(false);
            }

            // The listener is attached at bind time only if one is set. Rows bound before
            // setItemClickListener therefore stay unclickable until they are bound again.
            if (itemClickListener != null) {
                ((CarModelViewHolder) holder).itemView.setOnClickListener(new CarModelClickListener(this, modelViewHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_car_model_list, parent, false);
        return new CarModelViewHolder(view);
    }

    class CarModelViewHolder extends RecyclerView.ViewHolder {
        TextView aliasView, priceView;
        CheckBox checkBox;

        public CarModelViewHolder(View itemView) {
            super(itemView);
            aliasView = itemView.findViewById(R.id.tvAliasName);
            priceView = itemView.findViewById(R.id.tvPrice);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Rebinds every row, so the old selection is cleared and the new one checked; passing -1
     * clears the selection.
     */
    public void setSelectedPosition(int p) {
        selectedPosition = p;
        notifyDataSetChanged();
    }
}
