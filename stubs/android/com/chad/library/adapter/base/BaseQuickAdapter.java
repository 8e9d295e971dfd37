/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
 * serves: a RecyclerView adapter over a kept list, one layout per item, optional header rows above
 * the items and an item click listener. The holder type K is read from the subclass's type
 * arguments and built by reflection (a non-static inner holder through its (outer, View) ctor).
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_HEADER = 0x111;

    private final int layoutResId;
    private List<T> data;
    /** All header views sit in this one row, shown above the items (created by the first addHeaderView). */
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /** position counts items only (headers excluded); view is the item's root view. */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** The list is kept, not copied: later changes to it show after notifyDataSetChanged(). */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = getHeaderCount() + data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** Removes the item at position (headers not counted). */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(getHeaderCount() + position);
    }

    /** Adds a header view above the items; returns its index among the headers. */
    public int addHeaderView(View header) {
        boolean first = headerLayout == null;
        if (first) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (first) {
            notifyItemInserted(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    private int getHeaderCount() {
        return headerLayout == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            // the header row is no K; it is never handed to convert()
            return (K) new BaseViewHolder(headerLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = createHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderCount());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != TYPE_HEADER) {
            convert(holder, data.get(position - getHeaderCount()));
        }
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> type = holderClass();
        try {
            if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
                Constructor<?> ctor = type.getDeclaredConstructor(type.getEnclosingClass(), View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(this, view);
            }
            Constructor<?> ctor = type.getDeclaredConstructor(View.class);
            ctor.setAccessible(true);
            return (K) ctor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    /** The first BaseViewHolder class among the type arguments up the adapter's class chain. */
    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return BaseViewHolder.class;
    }
}
