/*
 * Declares the views of the student list layout and a QuizStoryPresenter slot for it. A subclass
 * finds the views and passes them to the constructor, which stores them as final public fields.
 * The subclass also implements setViewModel. Screen code then works with the recycler view,
 * toolbar and text views through these fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.QuizStoryPresenter;

public abstract class AbstractStudentListBinding extends ViewDataBinding {

    public final CardView cardStudentText;
    public final AppCompatImageView memberImage;
    public final TextView noStudentText;
    public final RecyclerView recyclerView;
    public final RelativeLayout studLayoutInfo;
    public final TextView studentListResponse;
    public final Toolbar toolbar;
    public final LinearLayout tvNoStudentFound;
    public final TextView txtGrade;

    /**
     * Presenter for the layout. It starts null and is assigned by the subclass's setViewModel.
     */
    protected QuizStoryPresenter viewModel;

    /**
     * Stores each view as given, with no null check. Three parameters are TextViews, so passing
     * them in the wrong order still compiles but swaps the views.
     */
    protected AbstractStudentListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, CardView cardStudentText, AppCompatImageView memberImage, TextView noStudentText, RecyclerView recyclerView, RelativeLayout studLayoutInfo, TextView studentListResponse, Toolbar toolbar, LinearLayout tvNoStudentFound, TextView txtGrade) {
        super(bindingComponent, view, localFieldCount);
        this.cardStudentText = cardStudentText;
        this.memberImage = memberImage;
        this.noStudentText = noStudentText;
        this.recyclerView = recyclerView;
        this.studLayoutInfo = studLayoutInfo;
        this.studentListResponse = studentListResponse;
        this.toolbar = toolbar;
        this.tvNoStudentFound = tvNoStudentFound;
        this.txtGrade = txtGrade;
    }

    /**
     * Attaches the presenter. Whether this also registers it or triggers a rebind is up to the
     * subclass.
     */
    public abstract void setViewModel(QuizStoryPresenter viewModel);

}
