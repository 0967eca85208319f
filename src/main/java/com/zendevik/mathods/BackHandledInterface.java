package com.zendevik.mathods;

/**
 * Activity需实现这个接口
 *
 */
public interface BackHandledInterface {
    /**
     * 设置当前在栈顶的Fragment
     * @param selectedFragment
     */
    public void setSelectedFragment(BackHandledFragment selectedFragment);

}
