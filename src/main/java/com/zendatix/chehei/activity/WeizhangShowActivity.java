/*
 * Displays the violation records passed in the data intent extra. initViews attaches a
 * RecyclerView that uses the inner ViolationAdapter over the shared violations list.
 * showViolations then converts each incoming DataBean into a ViolationBean and refreshes the
 * adapter. The adapter and the activity hold the same list object, so refilling it changes what
 * the rows show.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.ViolationBean;

import java.util.ArrayList;
import java.util.List;

public class WeizhangShowActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = "WeizhangShowActivity";
	private RecyclerView recyclerView;
	private ViolationAdapter adapter;
	private List<ViolationBean> violations = new ArrayList<>();
	ImageButton backButton;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back)
			finish();
	}


	/**
	 * Returns without change on null or empty input. Otherwise the list is rebuilt; an entry whose
	 * getters throw is printed and skipped while the rest are kept.
	 */
	private void showViolations(List<com.zendatix.chehei.models.PerSon.ViolationBean.DataBean> viodatas) {
		if (viodatas == null || viodatas.size() <= 0)
			return;
		violations.clear();
		for (int i = 0; i < viodatas.size(); i++) {
			try {
				com.zendatix.chehei.models.PerSon.ViolationBean.DataBean viodata = viodatas.get(i);
				ViolationBean vio = new ViolationBean();
				vio.type = viodata.getAct();
				vio.time = viodata.getDate();
				vio.money = viodata.getMoney();
				vio.point = viodata.getFen();
				// The location text joins city and area with nothing between, then adds a comma
				// and the act; city X, area Y and act Z give XY,Z.
				vio.data = viodata.getWzcity()+viodata.getArea()+","+viodata.getAct();
				violations.add(vio);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.setItems(violations);
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		// Unchecked cast of the serialized extra. A missing extra yields null, which
		// showViolations ignores, so the list stays empty.
		List<com.zendatix.chehei.models.PerSon.ViolationBean.DataBean> viodatas = (List<com.zendatix.chehei.models.PerSon.ViolationBean.DataBean>) getIntent().getSerializableExtra("data");
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		recyclerView = (RecyclerView) findViewById(R.id.id_recyclerView);
		//设置布局管理器
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		//设置Item增加、移除动画
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// 设置Adapter
		adapter = new ViolationAdapter();
		// Items are set before the adapter is attached, because getItemCount reads items.size()
		// with no null check.
		adapter.setItems(violations);
		recyclerView.setAdapter(adapter);
		showViolations(viodatas);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ucar_violation);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (violations != null) {
			violations.clear();
			// Emptying the shared list leaves the adapter reporting no rows, and the field is then
			// released.
			violations = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	class ViolationAdapter extends RecyclerView.Adapter<ViolationAdapter.ViolationViewHolder> {
		private List<ViolationBean> items;

		public void setItems(List<ViolationBean> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(ViolationViewHolder holder, int position) {
			ViolationBean item = items.get(position);
			holder.typeView.setText(item.type);
			// Point and money are wrapped in fixed labels; a point of 3 and money of 200 show as
			// 扣分：3分 and 罚款：200元.
			holder.pointView.setText("扣分：" + item.point + "分");
			holder.moneyView.setText("罚款：" + item.money + "元");
			holder.timeView.setText(item.time);
			holder.dataView.setText(item.data);
		}

		@Override
		public ViolationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			// Inflated against the parent for its layout params but not attached, since
			// RecyclerView adds the row itself.
			View view = LayoutInflater.from(WeizhangShowActivity.this).inflate(R.layout.ucar_violation_item, viewGroup, false);
			ViolationViewHolder viewHolder = new ViolationViewHolder(view);
			return viewHolder;
		}

		/**
		 * Looks up the five text views once per inflated row, so binding only sets text.
		 */
		class ViolationViewHolder extends RecyclerView.ViewHolder {
			TextView typeView;
			TextView pointView;
			TextView moneyView;
			TextView timeView;
			TextView dataView;

			public ViolationViewHolder(View itemView) {
				super(itemView);
				typeView = (TextView) itemView.findViewById(R.id.item_violation_type);
				pointView = (TextView) itemView.findViewById(R.id.item_violation_point);
				moneyView = (TextView) itemView.findViewById(R.id.item_violation_money);
				timeView = (TextView) itemView.findViewById(R.id.item_violation_time);
				dataView = (TextView) itemView.findViewById(R.id.item_violation_data);
			}
		}
	}

}
