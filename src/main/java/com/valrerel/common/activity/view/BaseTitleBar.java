/*
 * Custom title bar that inflates a fixed layout into itself and configures it from XML attributes:
 * a background drawable or color, left and right slots that each show an icon or a text button, a
 * title, a search input, a time-select row and a bottom line. The constructor inflates the layout,
 * runs initView to find the children and apply attributes, then attaches the layout. Public
 * setters change those children afterwards, and the background setters also tint the status bar
 * when mAutoSetStatusBarColor is on. Clicks come back through onClick, which either applies
 * built-in behavior or forwards them to a TitleBarOnClickListener.
 */
package com.valrerel.common.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.common.R;
import com.valrerel.common.utils.StatusBarUtil;

public class BaseTitleBar extends ConstraintLayout implements View.OnClickListener {

	/**
	 * Child views filled in by initView during construction and reused by every setter and getter.
	 */
	private ImageButton leftImage;
	private ImageButton rightImage;
	private Button leftText;
	private Button rightText;
	private TextView title;
	private TextView tvTime;
	private LinearLayout llInputSearch;
	private View bottomLine;
	private LinearLayout llTimeSelect;

	public TextView getTitle() {
		return title;
	}

	/**
	 * Hides the inflated layout rather than this container view itself.
	 */
	public void hidden() {
		mRootView.setVisibility(View.GONE);
	}

	public void hiddenBottomLine() {
		bottomLine.setVisibility(View.GONE);
	}

	/**
	 * 设置是否自动同步状态栏颜色.
	 *
	 * @param mAutoSetStatusBarColor
	 */
	public void setmAutoSetStatusBarColor(boolean mAutoSetStatusBarColor) {
		// Only affects later setBackGroundColor calls; the status bar is not recolored at the
		// moment of this call.
		this.mAutoSetStatusBarColor = mAutoSetStatusBarColor;
	}

	public BaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflating with this as parent but attachToRoot false gives the root layout params from
		// this ConstraintLayout without adding it yet, so initView can configure the children
		// before addView attaches them.
		mRootView = LayoutInflater.from(context).inflate(
				R.layout.v_titlebar, this, false);
		this.initView(context, attrs, mRootView);
		super.addView(mRootView);
	}

	/**
	 * When null, onClick falls back to built-in behavior instead of forwarding clicks.
	 */
	private TitleBarOnClickListener clickListener;

	public void setClickListener(TitleBarOnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Chains to the three-argument constructor with null attrs and style 0, so initView skips all
	 * attribute handling and the layout's own defaults stay.
	 */
	public BaseTitleBar(Context context) {
		this(context, null);
	}

	public BaseTitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflated layout; the background setters and hidden() act on it, not on this container.
	 */
	private View mRootView;

	/**
	 * Search input that the clear icon empties and getInputContent reads.
	 */
	private AutoCompleteTextView tvContent;
	private ImageView ivClear;

	/**
	 * Shows the search input in place of the title and leaves the time-select row as it was.
	 */
	public void setSearchStatus() {
		llInputSearch.setVisibility(VISIBLE);
		title.setVisibility(GONE);
	}

	public void setTimeSelect() {
		llInputSearch.setVisibility(GONE);
		title.setVisibility(GONE);
		llTimeSelect.setVisibility(VISIBLE);
	}

	private void initView(Context context, AttributeSet attrs, View root) {
		leftImage = root.findViewById(R.id.left_image);
		rightImage = root.findViewById(R.id.right_image);
		title = root.findViewById(R.id.bar_title);
		tvTime = root.findViewById(R.id.tv_track_time);
		leftText = root.findViewById(R.id.left_text);
		rightText = root.findViewById(R.id.right_text);
		bottomLine = root.findViewById(R.id.bottom_line);
		llInputSearch = root.findViewById(R.id.ll_input_search);
		llTimeSelect = root.findViewById(R.id.ll_time_select);
		ivClear = root.findViewById(R.id.iv_clear);
		tvContent = root.findViewById(R.id.tv_content);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		leftText.setOnClickListener(this);
		rightText.setOnClickListener(this);
		ivClear.setOnClickListener(this);
		llTimeSelect.setOnClickListener(this);
		// All attribute handling sits inside this check; without attrs the children keep the
		// values from the layout.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.BaseTitleBar);
			Drawable backgroundRes = a
					.getDrawable(R.styleable.BaseTitleBar_backgroundRes);
			// A background drawable takes precedence, and only without one are the color and the
			// autoSetStatusBarColor attribute read, so with a drawable that flag stays false.
			if (backgroundRes != null) {
				mRootView.setBackground(backgroundRes);
			} else {
				int backgroundColor = a
						.getColor(
								R.styleable.BaseTitleBar_backgroundColor,
								getResources().getColor(R.color.titlebar_bg_color));
				mRootView.setBackgroundColor(backgroundColor);
				mAutoSetStatusBarColor = a.getBoolean(R.styleable.BaseTitleBar_autoSetStatusBarColor, false);
				if (mAutoSetStatusBarColor) {
					// The cast requires the bar to be created with an Activity context; with any
					// other context it throws ClassCastException.
					StatusBarUtil.setColor((Activity) getContext(), backgroundColor);
				}
			}
			// The left slot shows an icon by default. showLeftText is applied after it, so if both
			// are true the text wins: leftImage goes VISIBLE then GONE, and leftText goes GONE
			// then VISIBLE.
			boolean showLeftIcon = a.getBoolean(
					R.styleable.BaseTitleBar_showLeftIcon, true);
			leftImage.setVisibility(showLeftIcon ? View.VISIBLE : View.GONE);
			if (showLeftIcon) {
				leftText.setVisibility(View.GONE);
			}

			Drawable leftIcon = a
					.getDrawable(R.styleable.BaseTitleBar_leftIcon);
			if (leftIcon != null) {
				leftImage.setImageDrawable(leftIcon);
			}


			boolean showLeftText = a.getBoolean(
					R.styleable.BaseTitleBar_showLeftText, false);
			leftText.setVisibility(showLeftText ? View.VISIBLE : View.GONE);
			if (showLeftText) {
				leftImage.setVisibility(View.GONE);
			}

			// getDimension returns pixels already converted from dp or sp, so the size is applied
			// in COMPLEX_UNIT_PX to avoid scaling it twice.
			float leftTextSize = a.getDimension(
					R.styleable.BaseTitleBar_leftTextSize,
					getResources().getDimension(R.dimen.btn_text_size));
			leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

			int leftTextColor = a.getColor(
					R.styleable.BaseTitleBar_leftTextColor,
					getResources().getColor(R.color.titlebar_title_color));
			leftText.setTextColor(leftTextColor);

			String leftString = a.getString(R.styleable.BaseTitleBar_leftText);
			// An empty or missing string keeps whatever text the layout declares.
			if (!TextUtils.isEmpty(leftString)) {
				leftText.setText(leftString);
			}

			boolean showTitleText = a.getBoolean(
					R.styleable.BaseTitleBar_showTitle, true);
			title.setVisibility(showTitleText ? View.VISIBLE : View.GONE);

			float titleTextSize = a.getDimension(
					R.styleable.BaseTitleBar_titleTextSize,
					getResources().getDimension(R.dimen.title_size));
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					titleTextSize);

			int titleTextColor = a.getColor(
					R.styleable.BaseTitleBar_titleTextColor,
					getResources().getColor(R.color.titlebar_title_color));
			title.setTextColor(titleTextColor);

			String titleString = a.getString(R.styleable.BaseTitleBar_titleText);
			if (!TextUtils.isEmpty(titleString)) {
				title.setText(titleString);
			}

			// Both right-side children are hidden by default; showRightText, applied last, hides
			// the icon when it is true.
			boolean showRightIcon = a.getBoolean(
					R.styleable.BaseTitleBar_showRightIcon, false);
			rightImage.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
			if (showLeftIcon) {
				rightText.setVisibility(View.GONE);
			}

			Drawable rightIcon = a
					.getDrawable(R.styleable.BaseTitleBar_rightIcon);
			if (rightIcon != null) {
				rightImage.setImageDrawable(rightIcon);
			}

			boolean showRightText = a.getBoolean(
					R.styleable.BaseTitleBar_showRightText, false);
			rightText.setVisibility(showRightText ? View.VISIBLE : View.GONE);
			if (showRightText) {
				rightImage.setVisibility(View.GONE);
			}

			float rightTextSize = a.getDimension(
					R.styleable.BaseTitleBar_rightTextSize,
					getResources().getDimension(R.dimen.btn_text_size));
			rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

			int rightTextColor = a.getColor(
					R.styleable.BaseTitleBar_rightTextColor,
					getResources().getColor(R.color.titlebar_title_color));
			rightText.setTextColor(rightTextColor);

			String rightString = a.getString(R.styleable.BaseTitleBar_rightText);
			if (!TextUtils.isEmpty(rightString)) {
				rightText.setText(rightString);
			}

			boolean showBottom = a.getBoolean(
					R.styleable.BaseTitleBar_showBottom, false);
			bottomLine.setVisibility(showBottom ? VISIBLE : GONE);

			// Returns the TypedArray to the framework for reuse; no attribute may be read from it
			// after this.
			a.recycle();
		}

	}

	/**
	 * This initializer runs right after super() in the three-argument constructor and before
	 * initView, so a value set from attributes during construction is not overwritten.
	 */
	private boolean mAutoSetStatusBarColor = false;

	public ImageButton getLeftImage() {
		return leftImage;
	}

	public ImageButton getRightImage() {
		return rightImage;
	}

	public Button getLeftText() {
		return leftText;
	}

	public Button getRightText() {
		return rightText;
	}

	/**
	 * Converts the current title CharSequence to a String, dropping any span styling.
	 */
	public String getTitleText() {
		return title.getText().toString();
	}

	public void setTitleText(CharSequence text) {
		title.setText(text);
	}

	public void setTitleText(@StringRes int textId) {
		title.setText(textId);
	}

	/**
	 * 设置标题大小.
	 *
	 * @param size px为单位.
	 */
	public void setTitleSize(float size) {
		// Non-positive sizes are ignored, and the value is taken in pixels, not sp.
		if (size > 0) {
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	/**
	 * 设置标题颜色.
	 */
	public void setTitleColor(@ColorInt int color){
		title.setTextColor(color);
	}

	public void hiddenTitle() {
		title.setVisibility(View.GONE);
	}

	public void showTitle() {
		title.setVisibility(View.VISIBLE);
	}

	public void setLeftImage(Drawable drawable) {
		leftImage.setImageDrawable(drawable);
	}

	public void setLeftImage(Bitmap bitmap) {
		leftImage.setImageBitmap(bitmap);
	}

	public void setLeftImage(@DrawableRes int id) {
		leftImage.setImageResource(id);
	}

	public void hiddenLeftImage() {
		leftImage.setVisibility(View.GONE);
	}

	/**
	 * Showing the left icon hides the left text so only one fills the slot; the hide methods set
	 * only GONE, so both can end up hidden.
	 */
	public void showLeftImage() {
		leftImage.setVisibility(View.VISIBLE);
		leftText.setVisibility(View.GONE);
	}

	public void setLeftText(CharSequence text) {
		leftText.setText(text);
	}


	public void setTimeText(CharSequence text) {
		tvTime.setText(text);
	}

	public void setLeftText(@StringRes int textId) {
		leftText.setText(textId);
	}

	public void setLeftTextColor(@ColorInt int color) {
		leftText.setTextColor(color);
	}

	/**
	 * Same rule as setTitleSize: the size is in pixels, and values of 0 or less leave it
	 * unchanged.
	 */
	public void setLeftTextSize(float size) {
		if (size > 0) {
			leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void hiddenLeftText() {
		leftText.setVisibility(View.GONE);
	}

	public void showLeftText() {
		leftText.setVisibility(View.VISIBLE);
		leftImage.setVisibility(View.GONE);
	}

	public void setRightImage(Drawable drawable) {
		rightImage.setImageDrawable(drawable);
	}

	public void setRightImage(Bitmap bitmap) {
		rightImage.setImageBitmap(bitmap);
	}

	public void setRightImage(@DrawableRes int id) {
		rightImage.setImageResource(id);
	}

	public void hiddenRightImage() {
		rightImage.setVisibility(View.GONE);
	}

	/**
	 * When one of them is shown, the icon and the text in the right slot exclude each other.
	 */
	public void showRightImage() {
		rightImage.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
	}

	public void setRightText(CharSequence text) {
		rightText.setText(text);
	}

	public void setRightText(@StringRes int textId) {
		rightText.setText(textId);
	}

	public void setRightTextColor(@ColorInt int color) {
		rightText.setTextColor(color);
	}

	public void setRightTextSize(float size) {
		if (size > 0) {
			rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void hiddenRightText() {
		rightText.setVisibility(View.GONE);
	}

	public void setRightTextVisibility(int visibility){
		rightText.setVisibility(visibility);

	}

	public void showRightText() {
		rightText.setVisibility(View.VISIBLE);
		rightImage.setVisibility(View.GONE);
	}

	/**
	 * A null or empty rText still shows the text button, keeping its previous label.
	 */
	public void showRightText(String rText) {
		rightText.setVisibility(View.VISIBLE);
		rightImage.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(rText)) {
			rightText.setText(rText);
		}
	}

	/**
	 * The status bar follows the background only when auto-sync is enabled, and that path needs an
	 * Activity context.
	 */
	public void setBackGroundColor(int backGroundColor) {
		mRootView.setBackgroundColor(backGroundColor);
		if (mAutoSetStatusBarColor) {
			StatusBarUtil.setColor((Activity) getContext(), backGroundColor);
		}
	}

	public void setBackGroundColor(String rgbColor) {
		// An unparsable string makes Color.parseColor throw, and the method returns with neither
		// background nor status bar changed; a valid "#FF0000" recolors the background, and the
		// status bar too when auto-sync is on.
		int color = 0;
		try {
			color = Color.parseColor(rgbColor);
		} catch (Exception ex) {
			return;
		}
		if (mAutoSetStatusBarColor) {
			StatusBarUtil.setColor((Activity) getContext(), color);
		}
		mRootView.setBackgroundColor(color);
	}

	@Override
	public void onClick(View v) {
		// Without a listener only visible views act: the left icon finishes the host Activity and
		// the clear icon empties the search input, while the text buttons do nothing.
		if (clickListener == null) {
			if (v.getVisibility() == View.VISIBLE) {
				if(v.getId() == R.id.left_image){
					Activity ac = (Activity) getContext();
					ac.finish();
				}else if(v.getId() == R.id.iv_clear){
					tvContent.setText("");
				}else if(v.getId() == R.id.ll_time_select){

				}
			}
			return;
		}
		// With a listener, each matching id is forwarded to its callback whatever its visibility,
		// and no built-in behavior runs.
		int id = v.getId();
		if (id == R.id.left_image) {
			clickListener.onLeftIconClick(v);
		} else if (id == R.id.left_text) {
			clickListener.onLeftTextClick(v);
		} else if (id == R.id.right_image) {
			clickListener.onRightIconClick(v);
		} else if (id == R.id.right_text) {
			clickListener.onRightTextClick(v);
		} else if (v.getId() == R.id.ll_time_select) {
			clickListener.onTimeSelectClick(v);
		}
	}

	/**
	 * 点击事件回调接口.
	 */
	public interface TitleBarOnClickListener {
		/**
		 * 点击左侧图标事件.
		 */
		void onLeftIconClick(View v);

		/**
		 * 点击左侧文字事件.
		 */
		void onLeftTextClick(View v);

		/**
		 * 点击右侧图标事件.
		 */
		void onRightIconClick(View v);

		/**
		 * 点击右侧文字事件.
		 */
		void onRightTextClick(View v);

		/**
		 * Called when the time-select row is clicked and a listener is set.
		 */
		void onTimeSelectClick(View v);

	}

	/**
	 * 获取输入内容
	 */
	public String getInputContent() {
		// Returns the search input's current text as a String.
		return tvContent.getText().toString();
	}

	public AutoCompleteTextView getInputContentView() {
		return tvContent;
	}

}
