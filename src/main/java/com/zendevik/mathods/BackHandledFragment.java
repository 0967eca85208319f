/*
 * A base fragment that binds itself to a host activity implementing BackHandledInterface. onCreate
 * checks the host and stores it, and each onStart reports this fragment as the selected one so the
 * host can send back presses to its onBackPressed.
 */
package com.zendevik.mathods;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment的抽象类，子类需实现onBackPressed方法
 * 在onStart方法设置当前选中的Fragment，如果需要处理物理返回按钮，Activity需实现BackHandledInterface接口
 */
public abstract class BackHandledFragment extends Fragment {
    protected BackHandledInterface backHandledInterface;
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check fails at creation, before onStart would use a null reference.
        if(!(getActivity() instanceof BackHandledInterface)){
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }else{
            backHandledInterface = (BackHandledInterface)this.getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //告诉FragmentActivity，当前Fragment在栈顶
        backHandledInterface.setSelectedFragment(this);
    }
}
