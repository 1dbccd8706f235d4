/*
 * Concrete BaseVM subclass that adds no members of its own.
 */
package com.mitanor.market.viewmodel;

import viewmodel.BaseVM;
public class EmptyVM extends BaseVM {
}
