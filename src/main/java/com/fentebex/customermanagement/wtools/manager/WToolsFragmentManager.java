/*
 * Keeps the fragments shown in one container and switches between them in one of four modes fixed
 * at construction: plain replace, show/hide across a growing list, or two back-stack modes that
 * drop everything above the target when returning to it. Each switch builds one
 * FragmentTransaction, records mCurrentFragment and reports the new position to the listener. Back
 * presses enter through currentFragmentBackDown, which asks the current fragment, then any nested
 * manager of that fragment, and only then pops this manager's list. The animation type is held in
 * a one-shot field that setAnimation reads and then clears.
 */
package com.fentebex.customermanagement.wtools.manager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.wtools.constants.WEnumConstants;

import java.util.ArrayList;
import java.util.List;

public class WToolsFragmentManager
{
    //标题：把Fragment当Actiivty一样进行管理。
    //内容：他可以管理Fragment。
    //     1.支持替换性替换还是状态替换；也可以自由控制替换方式。
    //     2.支持动画管理。可全局和单独动画。
    //     3.支持返回键的管理。不需要用户再做复杂的工作。
    //     4.支持状态的恢复，是否需要恢复数据。
    //     5.支持回退键，可以按照基准管理器来管理。
    //     6.支持FragmentManager嵌套。可根据基准管理器来嵌套。


    //---------------------------------------公共变量
    private                         WToolsFragment          mBaseFragment;
    //---------------------------------------内部动画变量
    private                         boolean                 mIsOpenAnimation    = true;//动画
    /**
     * One-shot animation override set by the showFragment and backFragment overloads; setAnimation
     * reads it and resets it to null, so it stays set until a later setAnimation call consumes it.
     */
    private WEnumConstants.AnimationType currentAnimationType = null;
    //---------------------------------------操作方式
    private WToolsEnumConstants.OperateType      mOperateType;
    //---------------------------------------基础变量
    private                         FragmentManager         mFragmentManager;
    /**
     * Ordered stack of held fragments; the index of an entry is the position passed to the
     * listener. It stays null until the first show in a list-keeping mode, and REPLACE mode never
     * creates it.
     */
    private                         List<WToolsFragment>    mFragments;
    //---------------------------------------当前展示的Fragment
    private                         WToolsFragment          mCurrentFragment;
    //---------------------------------------容器ID
    private                         int                     mContentId;
    //---------------------------------------回退相关
    private                         boolean                 mIsCanBack          = false;//是否允许回退。在show中打开
    /**
     * Set only when showFragment runs in BACK_REPLACE mode; it makes backFragment return through
     * backReplaceFragment instead of backStateFragment.
     */
    private                         boolean                 mIsReplaceBack      = false;//方式选择
    //---------------------------------------基础管理器
    private                         WToolsFragmentManager mBaseWToolsFragmentManager;
    //---------------------------------------自定义动画
    private int                              intoIn;
    /**
     * Together with intoIn, backIn and backOut, this resource id is used by setAnimation only for
     * DEFAULT or null types; all four stay 0 until setDefaultAnimations is called.
     */
    private int                              intoOut;
    private int                              backIn;
    private int                              backOut;
    //---------------------------------------监听器
    private OnPageChangeListener             mOnPageChangeListener;


    /**
     * Top-level manager with no base fragment or parent manager, using REPLACE mode.
     */
    WToolsFragmentManager(FragmentManager fragmentManager, int contentId)
    {
        this(fragmentManager, null, contentId, WToolsEnumConstants.OperateType.REPLACE, null);
    }

    /**
     * The nested constructors take the FragmentManager from the base fragment's
     * getFragmentManager(), so the base fragment must already be attached.
     */
    WToolsFragmentManager(WToolsFragment mBaseFragment, int contentId, WToolsFragmentManager mBaseWToolsFragmentManager)
    {
        this(mBaseFragment.getFragmentManager(), mBaseFragment, contentId, WToolsEnumConstants.OperateType.REPLACE, mBaseWToolsFragmentManager);
    }

    WToolsFragmentManager(FragmentManager fragmentManager, int contentId, WToolsEnumConstants.OperateType mOperateType)
    {
        this(fragmentManager, null, contentId, mOperateType, null);
    }


    WToolsFragmentManager(WToolsFragment mBaseFragment, int contentId, WToolsEnumConstants.OperateType mOperateType, WToolsFragmentManager mBaseWToolsFragmentManager)
    {
        this(mBaseFragment.getFragmentManager(), mBaseFragment, contentId, mOperateType, mBaseWToolsFragmentManager);
    }

    WToolsFragmentManager(FragmentManager fragmentManager, WToolsFragment mBaseFragment, int contentId, WToolsFragmentManager mBaseWToolsFragmentManager)
    {
        this(fragmentManager, mBaseFragment, contentId, WToolsEnumConstants.OperateType.REPLACE, mBaseWToolsFragmentManager);
    }

    /**
     * Only stores its arguments; no fragment is added until the first showFragment call.
     */
    WToolsFragmentManager(FragmentManager fragmentManager, WToolsFragment mBaseFragment, int contentId, WToolsEnumConstants.OperateType mOperateType, WToolsFragmentManager mBaseWToolsFragmentManager)
    {
        this.mFragmentManager = fragmentManager;
        this.mBaseFragment = mBaseFragment;
        this.mContentId = contentId;
        this.mOperateType = mOperateType;
        this.mBaseWToolsFragmentManager = mBaseWToolsFragmentManager;
    }


    //-----------------------------------------------------------------------公开函数
    public WToolsFragmentManager getBaseWToolsFragmentManager(){return mBaseWToolsFragmentManager;}

    public WToolsFragment getBaseWToolsFragment(){return mBaseFragment;}

    public WToolsFragmentManager setAnimationOpen(boolean mIsOpenAnimation)
    {
        this.mIsOpenAnimation = mIsOpenAnimation;
        return this;
    }

    public WToolsFragment getCurrentFragment(){return mCurrentFragment;}


    /**
     * Treats id as an index into mFragments, so it throws for an index outside 0..size-1 and does
     * nothing while the list is still null.
     */
    public void showFragment(int id)
    {
        if (mFragments != null)
        {
            showFragment(mFragments.get(id));
        }
    }

    /**
     * The animation type applies only if the chosen mode reaches setAnimation, which only the two
     * back modes do.
     */
    public void showFragment(int id, WEnumConstants.AnimationType animationType)
    {
        this.currentAnimationType = animationType;
        showFragment(id);
    }

    /**
     * Stores the type on the fragment itself; setAnimation reads it when this fragment is being
     * opened fresh, or when it is the top entry being left on a back step.
     */
    public void showFragment(WToolsFragment mOpenFragment, WEnumConstants.AnimationType animationType)
    {
        mOpenFragment.animationType = animationType;
        showFragment(mOpenFragment);
    }

    /**
     * The back flags are set here on each call in a back mode and never cleared in the shown code;
     * currentFragmentBackDown pops the list only after one of them has been set.
     */
    public void showFragment(WToolsFragment mOpenFragment)
    {
        switch (mOperateType)
        {
            case REPLACE://替换
                replaceFragment(mOpenFragment);
                break;
            case REPLACE_STATE://替换状态
                replaceStateFragment(mOpenFragment);
                break;
            case BACK_STATE://显示到状态
                mIsCanBack = true;
                backStateFragment(mOpenFragment);
                break;
            case BACK_REPLACE://显示到替换
                mIsCanBack = true;
                mIsReplaceBack = true;
                backReplaceFragment(mOpenFragment);
                break;
            default:
                replaceFragment(mOpenFragment);
                break;
        }
    }

    public WToolsEnumConstants.OperateType getOperateType()
    {
        return mOperateType;
    }


    public List<WToolsFragment> getFragments(){return mFragments;}

    /**
     * Returns to the second-to-last entry, which makes the back modes drop the top one. For
     * example, [A,B,C] shows B, removes C and returns true. With one entry or none it does nothing
     * and returns false.
     */
    public boolean backFragment()
    {
        if (mFragments != null && mFragments.size() > 1)
        {
            if (mIsReplaceBack)
            {
                backReplaceFragment(mFragments.get(mFragments.size() - 2));
            }
            else
            {
                backStateFragment(mFragments.get(mFragments.size() - 2));
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the one-shot animation type before popping, so the back step uses it instead of the
     * type stored on the top fragment.
     */
    public boolean backFragment(WEnumConstants.AnimationType animationType)
    {
        currentAnimationType = animationType;
        return backFragment();
    }


    /**
     * Nested managers are cleared first, so their fragments are removed before the fragment that
     * hosts them.
     */
    public void removeAllFragment()
    {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        // In REPLACE mode only the current fragment is in the container, so it is the only one
        // removed; mCurrentFragment is left pointing to it.
        if (mOperateType == WToolsEnumConstants.OperateType.REPLACE)
        {//替换
            if (mCurrentFragment != null)
            {
                if (mCurrentFragment.mWToolsFragmentManager != null)
                {
                    mCurrentFragment.mWToolsFragmentManager.removeAllFragment();
                }
                mTransaction.remove(mCurrentFragment);
                mTransaction.commit();
            }
        }
        else
        {
            // The list modes remove every held fragment in one transaction, then empty the list
            // and clear the current fragment. The transaction is committed only when there is
            // something to remove.
            if (mFragments != null && mFragments.size() > 0)
            {
                for (WToolsFragment mWToolsFragment : mFragments)
                {
                    if (mWToolsFragment.mWToolsFragmentManager != null)
                    {
                        mWToolsFragment.mWToolsFragmentManager.removeAllFragment();
                    }
                    mTransaction.remove(mWToolsFragment);
                }
                mTransaction.commit();
                mFragments.clear();
                mCurrentFragment = null;
            }
        }
    }


    /**
     * 设置默认动画。无动画传0即可。类型没有校验。自己负责。
     */
    public void setDefaultAnimations(int intoIn, int intoOut, int backIn, int backOut)
    {
        this.intoIn = intoIn;
        this.intoOut = intoOut;
        this.backIn = backIn;
        this.backOut = backOut;
    }


    /**
     * 设置默认效果
     */
    public void setDefaultAnimations(WEnumConstants.AnimationType animationType)
    {
        // Types other than BOTTOM_UP and SLIDE leave the four ids unchanged.
        if (animationType == WEnumConstants.AnimationType.BOTTOM_UP)
        {
            this.intoIn = R.anim.anim_bottom_in;
            this.intoOut = R.anim.anim_motionless_out;
            this.backIn = R.anim.anim_motionless_in;
            this.backOut = R.anim.anim_bottom_out;
        }
        else if (animationType == WEnumConstants.AnimationType.SLIDE)
        {
            this.intoIn = R.anim.anim_slide_right_in;
            this.intoOut = R.anim.anim_slide_left_out;
            this.backIn = R.anim.anim_slide_left_in;
            this.backOut = R.anim.anim_slide_right_out;
        }
    }

    /**
     * 回退当前Fragment的状态
     * false如果没有进行处理。
     * true表示处理了down事件
     */
    boolean currentFragmentBackDown()
    {
        // The return value means the back press was consumed. Each check below stops at the first
        // handler that returns true.
        if (mCurrentFragment == null){return false;}

        //执行前
        if (mCurrentFragment.onBackDownBefore()){return true;}

        //传递到嵌套回退
        WToolsFragmentManager childWToolsFragmentManager = mCurrentFragment.getWToolsFragmentManager();
        // A nested manager gets the press before this fragment's own onBackDown, so inner pages
        // are popped before the outer one is asked to close.
        if (childWToolsFragmentManager != null && childWToolsFragmentManager.currentFragmentBackDown())
        {
            return true;
        }

        //执行自己，执行是否关闭页面。
        if (mCurrentFragment.onBackDown()){return true;}

        //其次执行页面回退
        if (mIsCanBack){return backFragment();}

        return false;
    }

    //----------------------------------------------------------------------内部函数

    /**
     * 操作函数。替换Fragment。
     */
    private void replaceFragment(WToolsFragment mOpenFragment)
    {
        // No animation is set and mFragments is untouched. The container simply replaces what it
        // holds, and the listener receives -1 because there is no list position.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();//开启事物的使用
        //设置当前展示的对象
        mCurrentFragment = mOpenFragment;
        mTransaction.replace(mContentId, mOpenFragment);
        mTransaction.commit();
        // Registers this manager with the fragment after the commit; refurbishFragment gets false
        // because a replaced fragment is always treated as new.
        mOpenFragment.setBaseWToolsFragmentManager(this);
        mCurrentFragment.refurbishFragment(false);
        onPageChange(-1);
    }

    /**
     * 操作函数。替换状态Fragment。把当前的Fragment只显示，其他全部隐藏。
     */
    private void replaceStateFragment(WToolsFragment mOpenFragment)
    {
        // Show/hide mode without animation: every held fragment stays added, and only visibility
        // changes. For example, [A,B] followed by showing C hides A and B, appends C and reports
        // position 2.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();//开启事物的使用
        boolean mHave = false;//代表存在
        //都遍历一遍。然后显示当前对象，隐藏其他。
        if (mFragments != null)
        {
            WToolsFragment mWToolsFragment;
            for (int i = 0; i < mFragments.size(); i++)
            {
                mWToolsFragment = mFragments.get(i);
                // Identity comparison, so an equal but distinct fragment instance is treated as
                // new and gets added.
                if (mWToolsFragment == mOpenFragment)
                {
                    mTransaction.show(mWToolsFragment);
                    mCurrentFragment = mWToolsFragment;
                    mHave = true;
                }
                else
                {
                    mTransaction.hide(mWToolsFragment);
                }
            }
        }
        //判断当前内容是否存在
        if (!mHave)
        {
            // A new fragment is added at the end of the list and shown, and only new fragments get
            // this manager set as their base.
            if (mFragments == null){mFragments = new ArrayList<>();}
            mFragments.add(mOpenFragment);
            mCurrentFragment = mOpenFragment;
            mTransaction.add(mContentId, mOpenFragment);
            mTransaction.show(mOpenFragment);

            mOpenFragment.setBaseWToolsFragmentManager(this);
        }
        mTransaction.commit();
        mCurrentFragment.refurbishFragment(false);

        // mCurrentFragment is always in the list at this point, so the reported index is at least
        // 0.
        onPageChange(mFragments.indexOf(mCurrentFragment));
    }

    /**
     * 操作函数。显示到状态Fragment。显示目标Fragment，隐藏它下面的，移除它上面的。如果不存在则添加一个Fragment。
     */
    private void backStateFragment(WToolsFragment mOpenFragment)
    {
        //step1.开启事物
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        //step2.设置动画
        if (mIsOpenAnimation)
        {
            // The animation is chosen before the list is trimmed, so setAnimation still sees the
            // old top entry. A target that is already in the list plays the back animation, and a
            // new one plays the forward animation.
            if (mFragments != null)
            {
                setAnimation(mTransaction, mOpenFragment, mFragments.contains(mOpenFragment));//设置动画
            }
        }
        //step3.执行隐藏、显示，和移除操作
        List<WToolsFragment> mKeepFragments;
        boolean mHave = false;//false 不存在；true 存在
        if (mFragments != null)
        {
            //中间显示。底层隐藏。高一级移除。先初始化，再遍历
            WToolsFragment mTemmpWToolsFragment;
            // Collects entries up to and including the target; entries after it are removed from
            // the container and left out of the new list.
            mKeepFragments = new ArrayList<>();//维护中间的Fragment
            for (int i = 0; i < mFragments.size(); i++)
            {
                mTemmpWToolsFragment = mFragments.get(i);
                if (!mHave)
                {//前面的全部隐藏
                    if (mTemmpWToolsFragment == mOpenFragment)
                    {
                        mTransaction.show(mTemmpWToolsFragment);
                        mCurrentFragment = mTemmpWToolsFragment;
                        mHave = true;
                    }
                    else
                    {
                        mTransaction.hide(mTemmpWToolsFragment);
                    }
                    //添加到新集合
                    mKeepFragments.add(mTemmpWToolsFragment);
                }
                else
                {
                    // Reached only after the target was found, so these are the fragments stacked
                    // above it.
                    mTransaction.remove(mTemmpWToolsFragment);
                }
            }
            //设置新集合
            mFragments = mKeepFragments;
        }
        //step4.判断是否存在，如果不存在，那么需要新增。
        if (!mHave)
        {
            // If the target was not held, every old entry was kept and hidden by the loop, and the
            // new fragment is pushed on top.
            if (mFragments == null){mFragments = new ArrayList<>();}
            mFragments.add(mOpenFragment);
            mCurrentFragment = mOpenFragment;
            mTransaction.add(mContentId, mOpenFragment);
            mTransaction.show(mOpenFragment);
            mOpenFragment.setBaseWToolsFragmentManager(this);
        }
        //step5.提交事物、刷新。
        mTransaction.commit();
        // Passes true when returning to a fragment that was already held, and false for a newly
        // added one.
        mCurrentFragment.refurbishFragment(mHave);
        onPageChange(mFragments.indexOf(mCurrentFragment));
    }

    /**
     * 操作函数。显示到某一个Fragment。如果不存在则添加一个Fragment。
     * 如果已存在，那么移除它以上的全部Fragment，并用它替换容器内容。
     */
    private void backReplaceFragment(WToolsFragment mOpenFragment)
    {
        //1.开始事物
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        //2.设置动画
        if (mIsOpenAnimation)
        {
            // Same animation rule as backStateFragment: the back animation plays when the target
            // is already in the list, otherwise the forward one.
            if (mFragments != null)
            {
                setAnimation(mTransaction, mOpenFragment, mFragments.contains(mOpenFragment));//设置动画
            }
        }
        //3.替换。显示到某一个，那么这个Fragment以上全部移除。如果当前存在
        boolean mHave = false;
        if (mFragments != null)
        {
            WToolsFragment mTemmpBtFragment;
            for (int i = 0; i < mFragments.size(); i++)
            {
                mTemmpBtFragment = mFragments.get(i);

                // This check comes before the identity test, so the matched entry itself is never
                // removed, only those after it.
                if (mHave)
                {//当前以上的全部去除掉
                    // Removing at i shifts the next entry into slot i, so i is decremented to
                    // revisit that slot. For example, [A,B,C] opening A removes B, then C, leaving
                    // [A].
                    mFragments.remove(i);
                    i--;
                }

                if (mTemmpBtFragment == mOpenFragment)
                {//表示存在
                    // Replace leaves only the target in the container, so the entries dropped from
                    // the list are not removed one by one.
                    mTransaction.replace(mContentId, mTemmpBtFragment);
                    mCurrentFragment = mTemmpBtFragment;
                    mHave = true;
                }
            }
        }
        //4.判断是否存在，如果不存在，那么需要新增。
        if (!mHave)
        {
            // A new target is appended and replaces the container content; earlier entries stay in
            // the list only as back targets.
            if (mFragments == null){mFragments = new ArrayList<>();}
            mFragments.add(mOpenFragment);
            mCurrentFragment = mOpenFragment;
            mTransaction.replace(mContentId, mOpenFragment);

            mOpenFragment.setBaseWToolsFragmentManager(this);
        }
        //5.提交事物、刷新。
        mTransaction.commit();
        mCurrentFragment.refurbishFragment(mHave);
        onPageChange(mFragments.indexOf(mCurrentFragment));
    }


    /**
     * 根据动画类型给事务设置推入或推出动画，用完后清空一次性的动画类型。
     */
    private void setAnimation(FragmentTransaction mTransaction, WToolsFragment mOpenFragment, boolean mIsContains)
    {
        // Without an override, a back step takes its type from the current top entry, which is the
        // page being left. A forward step takes it from the page being opened.
        if (currentAnimationType == null)
        {
            //我要判断是否存在
            if (mIsContains && mFragments != null && mFragments.size() > 0)
            {
                //存在
                currentAnimationType = mFragments.get(mFragments.size() - 1).animationType;
            }
            else
            {
                //将要显示的动画
                currentAnimationType = mOpenFragment.animationType;
            }
        }

        // For example, when the top is C with SLIDE and the step goes back to B, mIsContains is
        // true and the slide_left_in / slide_right_out pair is used.
        if (currentAnimationType == WEnumConstants.AnimationType.BOTTOM_UP)
        {
            if (!mIsContains)
            {//推入
                mTransaction.setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_motionless_out);
            }
            else
            {//推出
                mTransaction.setCustomAnimations(R.anim.anim_motionless_in, R.anim.anim_bottom_out);
            }
        }
        else if (currentAnimationType == WEnumConstants.AnimationType.SLIDE)
        {
            if (!mIsContains)
            {//推入
                mTransaction.setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out);
            }
            else
            {//推出
                mTransaction.setCustomAnimations(R.anim.anim_slide_left_in, R.anim.anim_slide_right_out);
            }
        }
        else if (currentAnimationType == WEnumConstants.AnimationType.SLIDE_SMALL)
        {
            if (!mIsContains)
            {//推入
                mTransaction.setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_small_out);
            }
            else
            {//推出
                mTransaction.setCustomAnimations(R.anim.anim_slide_left_small_in, R.anim.anim_slide_right_out);
            }
        }
        else if (currentAnimationType == WEnumConstants.AnimationType.DEFAULT || currentAnimationType == null)
        {
            if (!mIsContains)
            {
                mTransaction.setCustomAnimations(intoIn, intoOut);
            }
            else
            {
                mTransaction.setCustomAnimations(backIn, backOut);
            }
        }

        // Clearing it makes an override from showFragment or backFragment apply to one transaction
        // only.
        currentAnimationType = null;
    }


    //----------------------------------------------------------------------接口

    public void setOnPageChangeListener(OnPageChangeListener mOnPageChangeListener)
    {
        this.mOnPageChangeListener = mOnPageChangeListener;
    }

    /**
     * Does nothing while no listener is set; the position is the list index, or -1 in REPLACE
     * mode.
     */
    private void onPageChange(int position)
    {
        if (mOnPageChangeListener != null)
        {
            mOnPageChangeListener.onPageChange(position);
        }
    }

    public interface OnPageChangeListener
    {
        void onPageChange(int position);
    }

}
