/*
 * Runs a first-launch walkthrough of four pages shown in a ViewPager, with each page built by
 * IntroSlideFragment. A row of dot indicators is rebuilt on every page change, and the logo gets a
 * parallax effect while paging. The page listener turns the next button into the start text on the
 * last page and hides skip there. Moving past the last page or pressing skip clears
 * IS_FIRST_TIME_LAUNCH and opens AuthenticationActivity.
 */
package com.dalverix.touchapp.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.OnboardingBinding;
import com.dalverix.touchapp.util.ParallaxPageTransformer;
import com.dalverix.touchapp.view.fragment.IntroSlideFragment;

public class IntroductionActivity extends BaseActivity implements View.OnClickListener {

  private OnboardingBinding binding;
  /**
   * Sets the adapter count, the number of dots and the last-page check. Both dot color arrays are
   * indexed by page position, so each needs at least this many entries.
   */
  private int pageCount = 4;
  private TextView[] dotViews;
  private IntroPagerAdapter pagerAdapter;


  ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      updateDots(position);
      // changing the next button text
      if (position == pageCount - 1) {
        // last page: show the start text and hide skip
        binding.nextButton.setText(getString(R.string.start));
        binding.skipButton.setVisibility(View.INVISIBLE);
      } else {
        // still pages are left
        binding.nextButton.setText(getString(R.string.next));
        binding.skipButton.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int pixelsOffset) {

    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // From API 21 the layout extends under the status bar, and setupStatusBar then makes the bar
    // transparent.
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);

    // This must come after setContentView because updateDots writes into binding.dotsLayout.
    updateDots(0);
    setupStatusBar();

    pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
    binding.viewPager.setAdapter(pagerAdapter);
    binding.viewPager.addOnPageChangeListener(pageChangeListener);

    ParallaxPageTransformer pt = new ParallaxPageTransformer();
    // Registers the logo view as the single item the transformer moves at its own rate during
    // paging.
    pt.addItem(new ParallaxPageTransformer.ParallaxItem(R.id.logoImageView, 0.4f, 0.2f));
    // The true argument draws pages in reverse order while the transformer is active.
    binding.viewPager.setPageTransformer(true, pt);
    binding.skipButton.setOnClickListener(this);
    binding.nextButton.setOnClickListener(this);
  }


  /**
   * Every call removes all dots and creates new ones. All dots take inactiveColor[position], and
   * the current one takes activeColor[position], so the whole palette changes with the page. For
   * example, on page 2 three dots use inactiveColor[2] and dot 2 uses activeColor[2].
   */
  private void updateDots(int position) {
    dotViews = new TextView[pageCount];

    int[] activeColor = getResources().getIntArray(R.array.array_dot_active);
    int[] inactiveColor = getResources().getIntArray(R.array.array_dot_inactive);

    binding.dotsLayout.removeAllViews();
    for (int i = 0; i < dotViews.length; i++) {
      dotViews[i] = new TextView(this);
      dotViews[i].setText(Html.fromHtml("&#8226;"));
      dotViews[i].setTextSize(35);
      dotViews[i].setTextColor(inactiveColor[position]);
      binding.dotsLayout.addView(dotViews[i]);
    }

    if (dotViews.length > 0) {
      dotViews[position].setTextColor(activeColor[position]);
    }
  }

  /**
   * Making notification bar transparent
   */
  private void setupStatusBar() {
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }

  /*
   * Returns current item relative to the slide position
   * direction should be +1 for moving forward and -1 for moving backward
   */
  private int getRelativePosition(int direction) {
    // For example, on the last page (item 3) a direction of +1 gives 4.
    return binding.viewPager.getCurrentItem() + direction;
  }


  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.btn_next) {
      int next = getRelativePosition(1);
      // A result of 4 equals pageCount, so the last next press leaves the walkthrough instead of
      // paging.
      if (next < pageCount) {
        binding.viewPager.setCurrentItem(next);
      } else {
        ClassConnectApp.setBoolean("IS_FIRST_TIME_LAUNCH", false);
        launchActivity(this, AuthenticationActivity.class, true, true, null);
      }
    } else if (view.getId() == R.id.btn_skip) {
      ClassConnectApp.setBoolean("IS_FIRST_TIME_LAUNCH", false);
      launchActivity(this, AuthenticationActivity.class, true, true, null);
    }
  }

  private class IntroPagerAdapter extends FragmentStatePagerAdapter {

    private IntroPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int pos) {
      // Each position gets a new fragment, and FragmentStatePagerAdapter may destroy and recreate
      // it as pages go off screen.
      return IntroSlideFragment.newInstance(pos);
    }

    @Override
    public int getCount() {
      return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
      // The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged would keep the
      // existing pages.
      return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Pages have no titles.
      return "";
    }
  }

}
