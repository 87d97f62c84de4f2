/*
 * Carries an injected StudentServiceInterface field and an alert listener that dismisses at
 * position 0. It has no request methods and no constructor of its own.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.StudentServiceInterface;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class StudentPresenter2 extends BaseViewModel implements OnItemActionListener {

    @Inject
    StudentServiceInterface studentService;

    @Override
    public void onItemAction(CustomToast dialog, int position) {
        if (position == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int position) {

    }
}
