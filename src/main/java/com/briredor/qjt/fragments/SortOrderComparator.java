/*
 * Orders pay methods ascending by sort order through subtraction, e.g. 1 against 3 gives -2, so
 * the method with 1 comes first.
 */
package com.briredor.qjt.fragments;

import com.briredor.qjt.model.PayMethod;

import java.util.Comparator;

class SortOrderComparator implements Comparator<PayMethod> {
  final PayFragment fragment;

  SortOrderComparator(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public int compare(PayMethod lhs, PayMethod rhs) {
    return Integer.valueOf(lhs.getSortOrder()) - Integer.valueOf(rhs.getSortOrder());
  }
}
