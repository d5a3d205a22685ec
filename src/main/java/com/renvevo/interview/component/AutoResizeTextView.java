package com.renvevo.interview.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.TextView;

import app.textfit.TextSizeTester;

/**
 * TextView that shrinks its text to fit the measured content box. It applies the largest size the
 * SizeTester accepts between _minTextSize and _maxTextSize, in pixels.
 */
public class AutoResizeTextView extends TextView {

  //region member variable
  public final static int NO_LINE_LIMIT = -1;

  public final SizeTester _sizeTester;
  public final RectF _availableSpaceRect = new RectF();
  public final SparseIntArray _textCachedSizes = new SparseIntArray();


  public TextPaint paint;
  public int _maxLines;

  //region update by set function
  /**
   * Space between lines, multiplied by
   */
  public float _spacingMult = 1.0f;
  /**
   * Space between lines, added to line height
   */
  public float _spacingAdd = 0.0f;

  public float _minTextSize;
  public float _maxTextSize;

  public boolean _enableSizeCache = true;
  public boolean _initiallized = false;
  //endregion

  //region cache variable
  public int _widthLimit;
  //endregion

  //endregion

  //region constructor

  public AutoResizeTextView(Context context) {
    this(context, null, 0);
  }

  public AutoResizeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Any setLines/setMaxLines/setSingleLine override called by the super constructor runs before
   * this body. _maxLines has no initializer, so such a value survives, and 0 here means none was
   * set.
   */
  public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // using the minimal recommended font size
    _minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources()
      .getDisplayMetrics());
    _maxTextSize = getTextSize();
    if (_maxLines == 0) {
      // no value was assigned during construction
      _maxLines = NO_LINE_LIMIT;
    }


    _sizeTester = new TextSizeTester(this);
    _initiallized = true;
  }

  //endregion

  //region override function

  /**
   * Re size the font so the specified text fits in the text box assuming the text box is the
   * specified width.
   */
  private void adjustTextSize() {
    // Overrides can run from the super constructor before _sizeTester exists; this flag is set
    // only as the constructor's last step.
    if (!_initiallized) {
      return;
    }
    int startSize = (int) _minTextSize;
    // Compound padding covers padding plus compound drawables, so only the text area is offered to
    // the tester.
    int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
    _widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    // Before the first measure the width is 0; the current size is kept until layout gives a real
    // width.
    if (_widthLimit <= 0) {
      return;
    }


    _availableSpaceRect.right = _widthLimit;
    _availableSpaceRect.bottom = heightLimit;
    superSetTextSize(startSize);
  }

  /**
   * Probes sizes start..end-1. A negative compareSize means the size fits and the search moves up;
   * a positive one moves down; 0 returns at once. Example: start 12, end 40 searches 12..39 and
   * probes 25 first.
   */
  private int binarySearch(int start, int end, final SizeTester sizeTester,
                           RectF availableSpace) {
    int lastBest = start;
    int lo = start;
    int hi = end - 1;
    int mid;
    while (lo <= hi) {
      // Unsigned shift keeps the midpoint correct even if lo + hi overflows int.
      mid = (lo + hi) >>> 1;
      int midValue = sizeTester.compareSize(mid, availableSpace);
      if (midValue < 0) {
        lastBest = lo;
        lo = mid + 1;
      } else if (midValue > 0) {
        hi = mid - 1;
        lastBest = hi;
      } else {
        return mid;
      }
    }
    // make sure to return last best
    // this is what should always be returned
    return lastBest;
  }

  /**
   * The cache key is only the text length, so two texts of equal length share one size.
   * SparseIntArray.get returns 0 for a missing key, so a stored size of 0 counts as a miss.
   */
  private int efficientTextSizeSearch(int start, int end, final SizeTester sizeTester,
                                      RectF availableSpace) {
    if (!_enableSizeCache) {
      return binarySearch(start, end, sizeTester, availableSpace);
    }
    String text = getText().toString();
    int key = text == null ? 0 : text.length();
    int size = _textCachedSizes.get(key);
    if (size != 0) {
      return size;
    }
    size = binarySearch(start, end, sizeTester, availableSpace);
    _textCachedSizes.put(key, size);
    return size;
  }

  private void reAdjust() {
    adjustTextSize();
  }

  /**
   * Sizes measured under another line limit or typeface no longer apply. The super constructor can
   * call the setters before the cache field is assigned, hence the null check.
   */
  private void clearCachedSizes() {
    if (_textCachedSizes != null) {
      _textCachedSizes.clear();
    }
  }

  private void superSetTextSize(int startSize) {
    // Goes through super with PX so the result is applied as is and does not replace _maxTextSize.
    super.setTextSize(TypedValue.COMPLEX_UNIT_PX,
      efficientTextSizeSearch(startSize, (int) _maxTextSize, _sizeTester, _availableSpaceRect));
  }

  // compares how text of the given size fits into the available space
  public interface SizeTester {
    int compareSize(int textSize, RectF availableSpace);
  }

  @Override
  public int getMaxLines() {
    return _maxLines;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    adjustTextSize();
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Cached sizes depend on the view's dimensions, so they are dropped before any re-adjust.
    _textCachedSizes.clear();
    super.onSizeChanged(w, h, oldw, oldh);
    if (w != oldw || h != oldh) {
      reAdjust();
    }
  }

  @Override
  public void onTextChanged(final CharSequence text, final int start,
                            final int before, final int after) {
    super.onTextChanged(text, start, before, after);
    reAdjust();
  }

  public void setEnableSizeCache(boolean enable) {
    _enableSizeCache = enable;
    _textCachedSizes.clear();
    adjustTextSize();
  }
  //endregion

  //region public function

  @Override
  public void setLineSpacing(float add, float mult) {
    super.setLineSpacing(add, mult);
    _spacingMult = mult;
    _spacingAdd = add;
  }

  @Override
  public void setLines(int lines) {
    super.setLines(lines);
    _maxLines = lines;
    clearCachedSizes();
    reAdjust();
  }

  @Override
  public void setMaxLines(int maxlines) {
    super.setMaxLines(maxlines);
    _maxLines = maxlines;
    clearCachedSizes();
    reAdjust();
  }

  public void setMinTextSize(float minTextSize) {
    _minTextSize = minTextSize;
    reAdjust();
  }

  @Override
  public void setSingleLine() {
    super.setSingleLine();
    _maxLines = 1;
    reAdjust();
  }

  @Override
  public void setSingleLine(boolean singleLine) {
    super.setSingleLine(singleLine);
    _maxLines = singleLine ? 1 : NO_LINE_LIMIT;
    reAdjust();
  }

  @Override
  public void setTextSize(float size) {
    // Sets only the upper bound of the search, in scaled pixels as for TextView; the size actually
    // shown comes from adjustTextSize.
    _maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources()
      .getDisplayMetrics());
    _textCachedSizes.clear();
    adjustTextSize();
  }

  @Override
  public void setTextSize(int unit, float size) {
    Context c = getContext();
    Resources r;

    if (c == null)
      r = Resources.getSystem();
    else
      r = c.getResources();

    // Converted to pixels so it matches the pixel sizes passed to the tester and to super.
    _maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
    _textCachedSizes.clear();
    adjustTextSize();

  }

  @Override
  public void setTypeface(Typeface tf) {
    // Lazily built copy of the view's paint; it gets the new typeface before the size is
    // recomputed.
    if (paint == null) {
      paint = new TextPaint(getPaint());
    }
    paint.setTypeface(tf);
    clearCachedSizes();
    adjustTextSize();
    super.setTypeface(tf);
  }
  //endregion
}
