/*
 * Renders one SchoolInfoDetailResponse handed in at creation. The screen has a data-bound detail
 * section plus description and rules blocks, and each block shows its HTML either in a WebView or
 * in a plain text view. newInstance puts the response into the arguments, onCreate restores it,
 * and onCreateView binds the layout and calls bindDetails. A null response switches the screen to
 * the no-information layout.
 */
package com.dalverix.touchapp.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractSchoolInfoDetailBinding;
import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;
import com.dalverix.touchapp.util.StringUtils;

public class SchoolInfoDetailsFragment extends GroupFilterFragment {

    private SchoolInfoDetailResponse info;
    private AbstractSchoolInfoDetailBinding binding;

    public static SchoolInfoDetailsFragment newInstance(SchoolInfoDetailResponse info) {
        Bundle args = new Bundle();
        // Passing the response as a Serializable argument lets it be restored when the fragment is
        // recreated.
        args.putSerializable("SCHOOLINFO_DETAIL", info);
        SchoolInfoDetailsFragment fragment = new SchoolInfoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            info = (SchoolInfoDetailResponse) getArguments().getSerializable("SCHOOLINFO_DETAIL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned before bindDetails, which works only through views on the
        // binding.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_school_info_details_layout, container, false));
        bindDetails(info);
        return binding.getRoot();
    }

    private void bindDetails(SchoolInfoDetailResponse detailResponse) {
        // A null detail hides the whole detail layout. The description and rules views are then
        // left in the state the layout declares.
        if(detailResponse != null) {
            binding.schoolDetailLayout.setVisibility(View.VISIBLE);
            binding.noSchoolInfoLayout.setVisibility(View.GONE);
            binding.setSchoolInfoDetail(detailResponse);

            // Two checks select the WebView. The raw string must not be blank, and the text left
            // after Html.fromHtml removes the markup must also pass the StringUtils.isBlank check;
            // otherwise descriptionText is shown.
            if(!StringUtils.isBlank(detailResponse.getDescription())) {
                if(!StringUtils.isBlank(Html.fromHtml(detailResponse.getDescription()).toString())) {
                    binding.notesWebView.setVisibility(View.VISIBLE);
                    // descriptionText is made INVISIBLE rather than GONE, so it keeps its space in
                    // the layout.
                    binding.descriptionText.setVisibility(View.INVISIBLE);
                    // JavaScript is switched off before loading, so scripts inside the server HTML
                    // do not run.
                    binding.notesWebView.getSettings().setJavaScriptEnabled(false);
                    // The HTML is loaded with empty base and history URLs and decoded as UTF-8.
                    binding.notesWebView.loadDataWithBaseURL("", detailResponse.getDescription(), "text/html", "UTF-8", "");
                    binding.notesWebView.setScrollContainer(false);
                    binding.notesWebView.getSettings().setDefaultFontSize(12);
                    // The listener returns true, and long clicks and haptic feedback are also
                    // turned off, so a long press on the description is swallowed.
                    binding.notesWebView.setOnLongClickListener(v -> consumeDescriptionLongClick(v));
                    binding.notesWebView.setLongClickable(false);
                    binding.notesWebView.setHapticFeedbackEnabled(false);

                } else {
                    binding.notesWebView.setVisibility(View.GONE);
                    binding.descriptionText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.notesWebView.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.VISIBLE);
            }

            // Rules use the same two-step blank check as the description, with rulesText and
            // rulesWebView in place of descriptionText and notesWebView.
            if(!StringUtils.isBlank(detailResponse.getRules())) {
                if(!StringUtils.isBlank(Html.fromHtml(detailResponse.getRules()).toString())) {
                    binding.rulesText.setVisibility(View.INVISIBLE);
                    binding.rulesWebView.setVisibility(View.VISIBLE);
                    binding.rulesWebView.getSettings().setJavaScriptEnabled(false);
                    binding.rulesWebView.loadDataWithBaseURL("", detailResponse.getRules(), "text/html", "UTF-8", "");
                    binding.rulesWebView.setScrollContainer(false);
                    binding.rulesWebView.getSettings().setDefaultFontSize(12);
                    // consumeLongClick also just returns true, so rules get the same long-press
                    // suppression.
                    binding.rulesWebView.setOnLongClickListener(v -> consumeLongClick(v));
                    binding.rulesWebView.setLongClickable(false);
                    binding.rulesWebView.setHapticFeedbackEnabled(false);

                } else {
                    binding.rulesWebView.setVisibility(View.GONE);
                    binding.rulesText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.rulesWebView.setVisibility(View.GONE);
                binding.rulesText.setVisibility(View.VISIBLE);
            }
        } else {
            binding.schoolDetailLayout.setVisibility(View.GONE);
            binding.noSchoolInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returning true marks the long click as handled; the view argument is never read.
     */
    private static boolean consumeLongClick(final View view) {
        return true;
    }

    private static boolean consumeDescriptionLongClick(final View view) {
        return true;
    }
}
