package com.pelrera.app.base;

import android.widget.ScrollView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelrera.app.enums.FragmentAnimationTypeEnum;
import com.pelrera.app.enums.LessonBlockTypeEnum;
import com.pelrera.app.views.DialogButton;

/**
 * Base class for the fragments shown inside a ToolbarActivity. The toolbar methods forward to the
 * host activity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The delay before a fragment starts its entry animations. Subclasses may override it.
     */
    public long getAnimationDelay() {
        return 100;
    }

    /**
     * Indicates if the fragment is leaving: detached, removed, without view, or its activity is
     * finishing. Delayed callbacks check it before touching views or requireContext().
     */
    protected boolean isEnding() {
        FragmentActivity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed()
                || !isAdded() || isRemoving() || isDetached() || getView() == null;
    }

    private ToolbarActivity getToolbarActivity() {
        return (ToolbarActivity) requireActivity();
    }

    // *************************************************************
    // Toolbar
    // *************************************************************

    protected void setToolbarType(int toolbarType) {
        getToolbarActivity().setToolbarType(toolbarType);
    }

    protected void setToolbarText(String mainTitle) {
        getToolbarActivity().setToolbarText(mainTitle);
    }

    protected void setToolbarTexts(String secondaryTitle, String mainTitle) {
        getToolbarActivity().setToolbarTexts(secondaryTitle, mainTitle);
    }

    protected void setupPlayButton(@Nullable String resUrl) {
        getToolbarActivity().setupPlayButton(resUrl);
    }

    protected void setupDialogButton(@Nullable ScrollView dialogContainer) {
        getToolbarActivity().setupDialogButton(dialogContainer);
    }

    protected DialogButton getDialogButton() {
        return getToolbarActivity().getDialogButton();
    }

    protected void setupToolbarColor(LessonBlockTypeEnum type) {
        getToolbarActivity().setupToolbarColor(type);
    }

    // *************************************************************
    // Loader
    // *************************************************************

    protected void showLoader() {
        ((BaseActivity) requireActivity()).showLoader();
    }

    protected void hideLoader() {
        ((BaseActivity) requireActivity()).hideLoader();
    }

    // *************************************************************
    // Navigation
    // *************************************************************

    protected void loadFragment(Fragment fragment, @IdRes int container,
                                FragmentAnimationTypeEnum animationType) {
        ((BaseActivity) requireActivity()).loadFragment(fragment, container, animationType);
    }
}
