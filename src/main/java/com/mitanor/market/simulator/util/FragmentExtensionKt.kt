/*
 * Wraps FragmentManager transactions: each helper begins a transaction, records one add, show,
 * hide, replace or remove, runs the caller's block on that same transaction, then commits it. The
 * order of recording differs: add, show and replace are recorded before the block, while hide and
 * remove run the block first, so the block's operations come earlier in the transaction. Every
 * helper but addSimpleFragment lets the caller choose the commit call, and all default to
 * committing with state loss allowed.
 */
@file:JvmName("FragmentExtensionKt")

package com.mitanor.market.simulator.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 便捷的 Fragment 添加扩展方法（带可选参数）
 *
 * @param containerId 容器 ID
 * @param fragment 待添加的 Fragment
 * @param tag Fragment 标签
 * @param block 事务处理回调
 */
inline fun FragmentManager.addFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String? = null,
    addToBackStack: Boolean = false,
    backStackName: String? = null,
    allowStateLoss: Boolean = true,
    block: FragmentTransaction.() -> Unit = {}
) {
    beginTransaction().apply {
        add(containerId, fragment, tag)
        block()
        // The back stack entry is added after the block, so popping it also undoes whatever the
        // block recorded; a null backStackName gives an unnamed entry.
        if (addToBackStack) addToBackStack(backStackName)
        // commit() throws IllegalStateException once the host state is saved;
        // commitAllowingStateLoss() does not, but the change may be lost on restore.
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}

/**
 * 显示Fragment的扩展方法
 */
inline fun FragmentManager.showFragment(
    fragment: Fragment,
    allowStateLoss: Boolean = true,
    block: FragmentTransaction.() -> Unit = {}
) {
    beginTransaction().apply {
        show(fragment)
        block()
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}

/**
 * 执行Fragment事务的通用扩展方法
 */
inline fun FragmentManager.commitTransaction(
    allowStateLoss: Boolean = true,
    block: FragmentTransaction.() -> Unit
) {
    beginTransaction().apply {
        // The block is required and records every operation; an empty block commits an empty
        // transaction.
        block()
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}

/**
 * 简单的Fragment添加扩展方法
 */
inline fun FragmentManager.addSimpleFragment(
    containerId: Int,
    fragment: Fragment,
    block: FragmentTransaction.() -> Unit = {}
) {
    beginTransaction().apply {
        // With a null tag, findFragmentByTag cannot find this fragment.
        add(containerId, fragment, null)
        block()
        // Always allows state loss; there is no option to use commit().
        commitAllowingStateLoss()
    }
}

/**
 * 隐藏Fragment的扩展方法
 */
inline fun FragmentManager.hideFragment(
    fragment: Fragment,
    allowStateLoss: Boolean = true,
    block: FragmentTransaction.() -> Unit = {}
) {
    beginTransaction().apply {
        // Runs before hide, so the block's operations are recorded first.
        block()
        hide(fragment)
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}

/**
 * 替换Fragment的扩展方法
 *
 * @param containerId 容器ID
 * @param fragment 目标Fragment
 * @param tag Fragment标签
 * @param addToBackStack 是否添加到返回栈
 * @param backStackName 返回栈名称
 */

inline fun FragmentManager.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String? = null,
    addToBackStack: Boolean = false,
    backStackName: String? = null,
    allowStateLoss: Boolean = true,
    block: FragmentTransaction.() -> Unit = {}
) {
    beginTransaction().apply {
        // Removes the fragments already added to containerId before adding this one.
        replace(containerId, fragment, tag)
        block()
        if (addToBackStack) addToBackStack(backStackName)
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}

/**
 * 移除Fragment的扩展方法
 *
 * @param fragment 要移除的Fragment
 */
inline fun FragmentManager.removeFragment(
    fragment: Fragment,
    allowStateLoss: Boolean = true,
    block: FragmentTransaction.() -> Unit = {}
) {
    beginTransaction().apply {
        block()
        // Recorded after the block's own operations.
        remove(fragment)
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}
