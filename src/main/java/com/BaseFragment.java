/*
 * Abstract FragmentCore subtype that adds no members of its own.
 */
package com;

public abstract class BaseFragment extends FragmentCore {}
