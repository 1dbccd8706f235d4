package com.mitanor.market.viewmodel.fragment.personalcenter;

import viewmodel.BaseVM;

/**
 * Adds nothing to BaseVM and gives it no repository type.
 */
public class MyRecommendsVM extends BaseVM {
}
