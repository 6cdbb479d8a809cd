/*
 * Builds a three-column grid of selectable choices and turns the user's picks into a list of
 * subject selections for the book-choice screen. The grade and special-course lists come from the
 * arguments, or from saved state after recreation, and onSaveInstanceState writes them back under
 * the same keys. loadData builds the first grid through updateBook. Taps on an item's text go to
 * updateAdapter, which either flips selection flags in place or rebuilds the whole list through
 * updateBook. The confirm button runs enterChoiceBookActivity, which reads those flags back out of
 * the adapter's data.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.NavBean;
import com.dralatro.rbmanager.mode.entity.NavSection;
import com.dralatro.rbmanager.mode.entity.SubjectInfo;
import com.dralatro.rbmanager.mode.response.NavResponse;
import com.dralatro.rbmanager.mode.response.SpecialNavResponse;
import com.dralatro.rbmanager.ui.adapter.NavSectionAdapter;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ChoiceEditFragment extends BaseFragment implements View.OnClickListener{

    private final static String DATA_BEAN_ARRAY_LIST = "dataBeanArrayList";
    private final static String SPECIAL_DATA_BEAN_ARRAY_LIST = "specialDataBeanArrayList";

    /**
     * Grades, each carrying its subject groups and their child entries; updateBook and loadData
     * read index 0, so the later calls expect at least one grade.
     */
    private ArrayList<NavResponse.DataBean> mDataBeanArrayList;
    private ArrayList<SpecialNavResponse.SpecialDataBean> mSpecialDataBeanArrayList;

    private NavSectionAdapter mNavSectionAdapter;
    private RecyclerView mRecyclerView;
    private View mConfirmBtn;

    public static ChoiceEditFragment newInstance(ArrayList<NavResponse.DataBean> dataBeanArrayList, ArrayList<SpecialNavResponse.SpecialDataBean> specialDataBeanArrayList) {
        ChoiceEditFragment fragment = new ChoiceEditFragment();
        final Bundle args = new Bundle();
        args.putParcelableArrayList(DATA_BEAN_ARRAY_LIST, dataBeanArrayList);
        args.putParcelableArrayList(SPECIAL_DATA_BEAN_ARRAY_LIST, specialDataBeanArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_choice_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(DATA_BEAN_ARRAY_LIST, mDataBeanArrayList);
        outState.putParcelableArrayList(SPECIAL_DATA_BEAN_ARRAY_LIST, mSpecialDataBeanArrayList);
    }

    /**
     * Saved state wins over the arguments, so a recreated fragment keeps the lists that
     * onSaveInstanceState wrote.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mDataBeanArrayList = savedInstanceState.getParcelableArrayList(DATA_BEAN_ARRAY_LIST);
            mSpecialDataBeanArrayList = savedInstanceState.getParcelableArrayList(SPECIAL_DATA_BEAN_ARRAY_LIST);
        } else {
            mDataBeanArrayList = getArguments().getParcelableArrayList(DATA_BEAN_ARRAY_LIST);
            mSpecialDataBeanArrayList = getArguments().getParcelableArrayList(SPECIAL_DATA_BEAN_ARRAY_LIST);
        }
    }

    @Override
    public void initView(View rootView) {
        mConfirmBtn = rootView.findViewById(R.id.btn_confirm);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initData() {

    }

    /**
     * initAdapter attaches the adapter to mRecyclerView, so initView must run before this method.
     */
    @Override
    public void initListener() {
        mConfirmBtn.setOnClickListener(this);
        initAdapter();
    }

    @Override
    protected void loadData() {
        // With no grades there is nothing to build, so only a toast is shown and the adapter keeps
        // its null data; otherwise the first grade starts out selected.
        if (mDataBeanArrayList.size() == 0) {
            UIUtils.showToast(R.string.train_no_data_text);
        } else {
            updateBook(mDataBeanArrayList.get(0).getId(), false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm: {
                enterChoiceBookActivity();
            }
            break;

            default:
                break;
        }
    }

    private void initAdapter() {
        // Starts with null data; the first updateBook call fills it.
        mNavSectionAdapter = new NavSectionAdapter(
                R.layout.list_item_nav_section_list_layout,
                R.layout.list_item_nav_section_list_head_layout, null);
        mNavSectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text: {
                        NavSection navSection = (NavSection) adapter.getItem(position);
                        updateAdapter(navSection);
                    }
                    break;

                    default:
                        break;
                }
            }
        });
        mNavSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mNavSectionAdapter);
    }

    /**
     * Three kinds of item take a tap: semester items, course or grade items (those with a
     * dataBean), and subject child entries (those with a childBean). Tapping an item that is
     * already selected returns early, so nothing is rebuilt or redrawn.
     */
    private void updateAdapter(NavSection selectMode) {
        if (selectMode.navBean.isSemester) {

            if (selectMode.navBean.isSemesterSelect) {
                return;
            }
            // Semesters are single-select: the tapped semester's flag is set and the other one is
            // cleared, in place, without rebuilding the list.
            for (NavSection navSection : mNavSectionAdapter.getData()) {
                if (navSection.navBean != null && navSection.navBean.isSemester) {
                    if (navSection.navBean.semesterId == selectMode.navBean.semesterId) {
                        navSection.navBean.isSemesterSelect = true;
                    } else {
                        navSection.navBean.isSemesterSelect = false;
                    }
                }
            }
            mNavSectionAdapter.notifyDataSetChanged();

        } else if (selectMode.navBean.dataBean != null) {

            // The fixed first course carries the first grade's id, so tapping it rebuilds the
            // normal grid with that first grade selected. A special course passes its own id with
            // isSpecial true, and updateBook then matches that id against the special courses.
            if (selectMode.navBean.isCourse) {
                if (selectMode.navBean.isCourseSelect) {
                    return;
                }
                if (selectMode.navBean.dataBean.getName() == "同步内容") {
                    updateBook(selectMode.navBean.dataBean.getId(), false);
                } else {
                    updateBook(selectMode.navBean.dataBean.getId(), true);
                }
            } else {
                if (selectMode.navBean.isGradeSelect) {
                    return;
                }
                // Choosing a grade rebuilds the list so the subject groups belong to that grade;
                // the rebuild also clears any semester and subject choices.
                updateBook(selectMode.navBean.dataBean.getId(), false);
            }

        } else if (selectMode.navBean.childBean != null) {
            if (selectMode.navBean.isEditSelect) {
                return;
            }
            List<NavSection> navSectionArrayList = mNavSectionAdapter.getData();

            // Selection is single within one subject only: entries of other subjects keep their
            // flags, so each subject can hold one choice.
            int subjectId = selectMode.navBean.subjectId;
            for (NavSection navSection : navSectionArrayList) {
                if (navSection.navBean != null && navSection.navBean.childBean != null && navSection.navBean.subjectId == subjectId) {
                    if (navSection.navBean.childBean.getId() == selectMode.navBean.childBean.getId()) {
                        navSection.navBean.isEditSelect = true;
                    } else {
                        navSection.navBean.isEditSelect = false;
                    }
                }
            }
            mNavSectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * gradeId is a grade id when isSpecial is false and a special-course id when it is true. Each
     * call throws away all current flags and builds a fresh list.
     */
    private void updateBook(int gradeId, boolean isSpecial) {
        ArrayList<NavSection> navSectionArrayList = new ArrayList<>();

        navSectionArrayList.add(new NavSection( true, "选择内容", false, 0));

        // The fixed course always sits at position 1, right after the first header;
        // enterChoiceBookActivity relies on that position.
        NavBean courseNavBean = new NavBean();
        NavResponse.DataBean dataBean1 = new NavResponse.DataBean();
        dataBean1.setId(mDataBeanArrayList.get(0).getId());

        dataBean1.setName("同步内容");
        courseNavBean.dataBean = dataBean1;
        courseNavBean.isSpecialCourse = false;
        courseNavBean.isCourseSelect = !isSpecial;
        courseNavBean.isCourse = true;
        navSectionArrayList.add(new NavSection(courseNavBean));

        for (SpecialNavResponse.SpecialDataBean specialDataBean : mSpecialDataBeanArrayList) {
            NavBean navBean = new NavBean();
            NavResponse.DataBean dataBean = new NavResponse.DataBean();
            dataBean.setId(specialDataBean.getId());
            dataBean.setName(specialDataBean.getWord());
            navBean.dataBean = dataBean;
            navBean.isSpecialCourse = true;
            // Example: with special ids 5 and 6 and the call updateBook(6, true), only the entry
            // with id 6 is flagged. In a normal rebuild, no special entry is flagged and the fixed
            // course is.
            navBean.isCourseSelect = isSpecial && gradeId == specialDataBean.getId();
            navBean.isCourse = true;
            navSectionArrayList.add(new NavSection(navBean));
        }

        // Special courses only show the course choices, without grade, semester and subjects
        if (isSpecial) {
            mNavSectionAdapter.setNewData(navSectionArrayList);
            return;
        }

        navSectionArrayList.add(new NavSection( true, "年级", false, 0));

        // selection stays 0 if no grade id matches, so the first grade's subjects are shown even
        // though no grade is flagged. Example: with grade ids 7, 8, 9 and gradeId 8, selection
        // becomes 1.
        int index = 0;
        int selection = 0;
        for (NavResponse.DataBean dataBean : mDataBeanArrayList) {
            NavBean navBean = new NavBean();
            navBean.dataBean = dataBean;
            if (dataBean.getId() == gradeId) {
                navBean.isGradeSelect = true;
                selection = index;
            } else {
                navBean.isGradeSelect = false;
            }
            navSectionArrayList.add(new NavSection(navBean));
            index++;
        }

        navSectionArrayList.add(new NavSection( true, "上下册", false, 0));
        // Two semester items with ids 1 and 2, both unselected, so enterChoiceBookActivity can use
        // 0 to mean that no semester is chosen.
        for (int i = 0; i < 2; i++) {
            NavBean navBean = new NavBean();
            navBean.isSemesterSelect = false;
            navBean.semesterId = i + 1;
            navBean.isSemester = true;
            navSectionArrayList.add(new NavSection(navBean));
        }

        NavResponse.DataBean dataBean = mDataBeanArrayList.get(selection);
        List<NavResponse.DataBean.ChildBeanX> childBeanXList = dataBean.getChild();

        // Each subject group adds a header that carries the subject's id, followed by its child
        // entries tagged with that id and name. updateAdapter and enterChoiceBookActivity use this
        // tag to group the entries.
        for (NavResponse.DataBean.ChildBeanX childBeanX : childBeanXList) {
            navSectionArrayList.add(new NavSection( true, childBeanX.getName(), true, childBeanX.getId()));
            List<NavResponse.DataBean.ChildBeanX.ChildBean> childBeanList = childBeanX.getChild();

            for (NavResponse.DataBean.ChildBeanX.ChildBean childBean : childBeanList) {
                NavBean navBean = new NavBean();
                navBean.subjectId = childBeanX.getId();
                navBean.subjectName = childBeanX.getName();
                navBean.isEditSelect = false;
                navBean.childBean = childBean;
                navSectionArrayList.add(new NavSection(navBean));
            }
        }
        mNavSectionAdapter.setNewData(navSectionArrayList);
    }

    private void enterChoiceBookActivity() {
        List<NavSection> navSectionArrayList = mNavSectionAdapter.getData();
        // Goes on only when the fixed course at position 1 is selected; with a special course or
        // too short a list, the button does nothing.
        if (navSectionArrayList.size() < 2 || !navSectionArrayList.get(1).navBean.isCourseSelect) {
            return;
        }
        int semester = 0;
        for (NavSection navSection : navSectionArrayList) {
            if (navSection.navBean != null) {
                if (navSection.navBean.isSemester) {
                    if (navSection.navBean.isSemesterSelect) {
                        semester = navSection.navBean.semesterId;
                        break;
                    }
                }
            }
        }
        if (semester == 0) {
            UIUtils.showToast("请选择上下册");
            return;
        }
        // Headers are walked in list order. The non-subject headers come before any subject
        // header, so gradeId and gradeName are already set when the first SubjectInfo is built.
        ArrayList<NavSection> headNavSectionArrayList = new ArrayList<>();
        for (NavSection navSection : navSectionArrayList) {
            if (navSection.isHeader) {
                headNavSectionArrayList.add(navSection);
            }
        }
        ArrayList<SubjectInfo> subjectInfoList = new ArrayList<>();
        int gradeId = -1;
        String gradeName = "";
        for (NavSection navSection : headNavSectionArrayList) {
            if (navSection.isSubjectHeader) {
                // Takes the first selected entry whose subject id matches this header. A subject
                // with no choice adds nothing and does not block the confirm.
                for (NavSection navSection1  : navSectionArrayList) {
                    if (navSection1.navBean != null) {
                        if (navSection1.navBean.childBean != null) {
                            if (navSection1.navBean.subjectId == navSection.subjectId) {
                                if (navSection1.navBean.isEditSelect) {
                                    SubjectInfo subjectInfo = new SubjectInfo();
                                    subjectInfo.setGradeId(gradeId);
                                    subjectInfo.setGradeName(gradeName);
                                    subjectInfo.setSubjectId(navSection1.navBean.subjectId);
                                    subjectInfo.setSubjectName(navSection1.navBean.subjectName);
                                    subjectInfo.setEditId(navSection1.navBean.childBean.getId());
                                    subjectInfo.setEditName(navSection1.navBean.childBean.getName());
                                    subjectInfoList.add(subjectInfo);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // This runs for each non-subject header, and each run finds the same selected
                // grade. If no grade is flagged, for example after a gradeId that matched nothing,
                // the user is told to pick one.
                boolean isGradeSelect = false;
                for (NavSection navSection1  : navSectionArrayList) {
                    if (navSection1.navBean != null) {
                        if (navSection1.navBean.dataBean != null) {
                            if (navSection1.navBean.isGradeSelect) {
                                gradeId = navSection1.navBean.dataBean.getId();
                                gradeName = navSection1.navBean.dataBean.getName();
                                isGradeSelect = true;
                                break;
                            }
                        }
                    }
                }
                if (!isGradeSelect) {
                    UIUtils.showToast("请先选择年级");
                    return;
                }
            }
        }
        // At least one subject must have a chosen entry before the book-choice screen opens with
        // the list and the semester id (1 or 2).
        if (subjectInfoList.size() == 0) {
            UIUtils.showToast("请先选择科目的出版社");
            return;
        }
        Util.enterChoiceBookActivity(getActivity(), subjectInfoList, semester);
    }


}
