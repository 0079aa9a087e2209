/*
 * Base class for RecyclerView lists with a single data layout, built on HeaderFooterAdapter's
 * extra, header, footer, empty and load-more rows. Subclasses supply getLayoutId and convert.
 * Binding sends only data view types to bindItemView. That method shifts the position past the
 * extra views, calls convert, and wires click handlers for the whole row, for registered child
 * ids, and for registered ids inside the row's second child.
 */
package com.zendatix.chehei.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对列表的基础类，是入口类
 *
 * @param <T> 传入的数据集
 */
public abstract class BaseListAdapter<T> extends HeaderFooterAdapter<T> {

    /**
     * 条目点击事件监听器
     */
    ItemClickListener<T> itemClickListener;

    /**
     * childGroupIds and childGroupListeners are matched by index. ChildGroupClickListener picks
     * its callback using the same index i used in bindItemView.
     */
    private ArrayList<Integer> childGroupIds=new ArrayList<>();
    //监听器列表
    ArrayList<ChildGroupClickCallback<T>> childGroupListeners=new ArrayList<>();

    /**
     * addChildClickListener grows both lists together, so index i in childIds matches index i in
     * childListeners.
     */
    private ArrayList<Integer> childIds=new ArrayList<>();
    //监听器列表
    ArrayList<OnItemClickListener<T>> childListeners=new ArrayList<>();

    public BaseListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * 把列表中指定位置的条目与view绑定
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isDataViewType(holder.getItemViewType())) {
            // Adapter positions count the extra views first, so subtracting extraViewCount gives
            // the items index. For example, with two extra views, position 2 is item 0.
            bindItemView(holder, position - extraViewCount());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 把数据与ViewHolder进行绑定
     *
     * @param holder :自定义ViewHolder
     * @param position :条目位置
     */
    @SuppressWarnings("unchecked")
    private void bindItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        convert(viewHolder, this.getItems().get(position), position);

        // item click

        viewHolder.getRootView().setOnClickListener(new ViewHolderClickListener(this, viewHolder, position));
        for (int i=0;i<childIds.size();i++){
            // Ids that are not in this row's layout are skipped.
            if (viewHolder.getRootView().findViewById(childIds.get(i))!=null){
                viewHolder.getRootView().findViewById(childIds.get(i)).setOnClickListener((new ChildClickListener(this, i, viewHolder, position)));
            }
        }

        // Group handlers are wired only when the root has exactly two children (see
        // getSecondChild). Each registered id must exist inside that child, because the
        // findViewById result is used directly.
        if (childGroupIds.size()>0&&childGroupListeners.size()>0&&viewHolder.getSecondChild()!=null){
            //找到子控件group
            ViewGroup childGroup=(ViewGroup)viewHolder.getSecondChild();
            //遍历每一个子控件，添加点击监听器
            for (int i=0;i<childGroupIds.size();i++){
                childGroup.findViewById(childGroupIds.get(i)).setOnClickListener(new ChildGroupClickListener(this, i, viewHolder, position));
            }
        }
    }

    /**
     * 由子类Adapter来实现，绑定数据的方法
     * 如果需要添加多个holder,这里就需要进行实现
     *
     * @param holder :自定义的ViewHolder
     * @param position :条目位置
     */
    protected abstract void convert(ViewHolder holder, T item, int position);

    /**
     * 条目布局
     *
     * @return:int 返回条目布局的资源id
     */
    protected abstract int getLayoutId();


    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Data types inflate getLayoutId(). Header, footer, empty, load-more and extra types
        // go to the base class.
        if (isDataViewType(viewType)) {
            return ViewHolder.createView(context, getLayoutId(), parent);
        }
        return super.createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addChildClickListener(int id, OnItemClickListener<T> listener){
        this.childIds.add(id);
        this.childListeners.add(listener);
    }

    @Override
    protected int getItemType(int position, T t) {
        // Every data row reports 100001, which isDataViewType accepts, so all items share the
        // getLayoutId layout.
        return 100001;
    }

}
