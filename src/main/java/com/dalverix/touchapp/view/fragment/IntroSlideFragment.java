/*
 * Renders one page of a four-page intro slider: the position argument picks a background, an
 * illustration, a title and a description from parallel arrays and lists. The description text is
 * built as a bold subtitle line followed by the plain description.
 */
package com.dalverix.touchapp.view.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractItemBinding;

import java.util.ArrayList;
import java.util.List;

public class IntroSlideFragment extends GroupFilterFragment {

    private AbstractItemBinding binding;

    /**
     * Indexes 0 to 3 into the arrays and lists below. It stays 0 when no arguments were set, and
     * any larger value makes onCreateView throw an index exception.
     */
    private int position;

    /**
     * Entry i of each array goes with entry i of the title and description lists in onCreateView,
     * so all must keep the same order and length.
     */
    private int[] backgroundResIds = new int[]{
            R.drawable.intro_1,
            R.drawable.intro_2,
            R.drawable.intro_3,
            R.drawable.intro_4
    };

    private int[] illustrationResIds = new int[]{
            R.drawable.assignment_intro,
            R.drawable.quiz_intro,
            R.drawable.post_intro,
            R.drawable.timetable_intro
    };

    public static IntroSlideFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        IntroSlideFragment fragment = new IntroSlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("POSITION");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_intro_slider, container, false);
        binding = DataBindingUtil.bind(view);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.assignment_into_title));
        titles.add(getString(R.string.quiz_into_title));
        titles.add(getString(R.string.post_intro_title));
        titles.add(getString(R.string.time_table_intro_title));

        List<String> descriptions = new ArrayList<>();
        descriptions.add(getString(R.string.assignment_desc));
        descriptions.add(getString(R.string.quiz_desc));
        descriptions.add(getString(R.string.post_desc));
        descriptions.add(getString(R.string.time_table_desc));

        List<String> subDescriptions = new ArrayList<>();
        subDescriptions.add(getString(R.string.assignment_desc_subtitle));
        subDescriptions.add(getString(R.string.quiz_desc_subtitle));
        subDescriptions.add(getString(R.string.post_desc_subtitle));
        subDescriptions.add(getString(R.string.time_table_desc_subtitle));

        // For example, position 2 shows the intro_3 background, the post_intro illustration and
        // the post intro title.
        binding.rootLayout.setBackgroundResource(backgroundResIds[position]);
        binding.titleTextView.setText(titles.get(position));
        binding.logoImageView.setImageResource(illustrationResIds[position]);

        // The newline sits inside the bold span and puts the description on the line after the
        // subtitle.
        SpannableString subTitle = new SpannableString(subDescriptions.get(position) + "\n" );
        SpannableString desc = new SpannableString(descriptions.get(position));

        // SPAN_EXCLUSIVE_EXCLUSIVE stops each style from spreading to text inserted at its edges,
        // and appending to the builder keeps the spans of both strings.
        subTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, subTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        desc.setSpan(new StyleSpan(Typeface.NORMAL), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder contentText = new SpannableStringBuilder();
        contentText.append(subTitle);
        contentText.append(desc);

        binding.descTextView.setText(contentText);

        return view;
    }
}
