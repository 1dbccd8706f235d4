// Stand-in for EasyFloat's float-window animator contract (com.lzf.easyfloat): enter/exit animators of a float window.
package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.SidePattern;

public interface OnFloatAnimator {
    Animator createEnterAnimator(View view, WindowManager.LayoutParams params, WindowManager windowManager, SidePattern sidePattern);

    Animator createExitAnimator(View view, WindowManager.LayoutParams params, WindowManager windowManager, SidePattern sidePattern);
}
