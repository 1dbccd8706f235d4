/*
 * Edits or creates one simulator combination key, built as a sequence of direction and pad-button
 * presses. onCreate2 reads the key, the pad buttons, the list position, the last used id and a
 * core-type flag from the arguments. initView fills defaults when adding, then builds a grid of
 * eight direction entries, one entry per pad button and a delete entry. Each tap updates two
 * parallel strings on the key: skillset holds the shown symbols, and skillkey holds the codes
 * joined by "+". Saving copies the time and label from the fields and hands position and key to
 * OnSaveListener.
 */
package com.mitanor.market.ui.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorAddCombinationKeyBinding;
import com.mitanor.market.databinding.ItemRvAddSimulatorCombinationKeyBinding;
import com.mitanor.market.repository.entry.simulaotr.KeyboardMappingInfo;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class SimulatorAddCombinationKeyDialogFragment extends BaseDialogFragment<DialogSimulatorAddCombinationKeyBinding, BaseVM> {
    public SimulatorCoreKeyboardInfo combinationKey;
    public List<SimulatorCoreKeyboardInfo> padButtons;

    public List<KeyboardMappingInfo> mappingList;

    /**
     * Negative means a new key is being added; otherwise the key is being edited at this index,
     * which is passed back on save.
     */
    public int position;

    /**
     * Highest id already in use; a new key gets lastId + 1.
     */
    public int lastId;
    /**
     * When true, pad buttons labelled X, Y, B and A are shown as the symbols □, △, ○ and ✕.
     */
    public boolean gameCoreType;

    public OnSaveListener saveListener;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            combinationKey = arguments.getParcelable("COMBINATION_KEY");
            padButtons = arguments.getParcelableArrayList("PADBUTTON_KEY");
            position = arguments.getInt("position");
            lastId = arguments.getInt("lastId");
            gameCoreType = arguments.getBoolean("GAME_CORE_TYPE");
        }
    }

    //截取前 count 个按键
    public final String truncateSkillKey(String input, int count) {
        if (input.isEmpty()) {
            return "";
        }

        String[] keys = input.split("\\+");

        int validCount = Math.min(keys.length, count);

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < validCount; i++) {
            if (i > 0) {
                result.append("+");
            }
            result.append(keys[i]);
        }

        return result.toString();
    }

    @Override
    public void initView() {
        super.initView();

        // Without a key argument, a blank key is created here so both the add path and the edit
        // path have an object to write into.
        if (combinationKey == null) {
            combinationKey = new SimulatorCoreKeyboardInfo();
        }

        //判断是编辑 还是新增
        if (position < 0) {
            binding.title.setText("添加组合键");
            combinationKey.setType(5);  //新增的组合键统一设置为5
            combinationKey.setId(lastId + 1);     //新增的组合键id统一设置为lastId 加 1
            combinationKey.setWidth(50); //新增的组合键宽高统一设置为50
            combinationKey.setHeight(50); //新增的组合键宽高统一设置为50
            combinationKey.setLabelSzie(14.0f);//新增的组合键label字体大小统一设置为14

            // Only one coordinate pair is set: px/py for portrait, x/y for landscape. The other
            // pair keeps its existing value, and any other orientation sets neither.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖向的情况下，位置统一放在屏幕中间
                combinationKey.setPy(0.5f);
                combinationKey.setPx(0.5f);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横向的情况下，位置统一放在屏幕中间
                combinationKey.setY(0.5f);
                combinationKey.setX(0.5f);
            }
        } else {
            binding.title.setText("编辑组合键");
            binding.name.setText(combinationKey.getLabel());
            binding.key.setText(combinationKey.getSkillset());
            // Appending "" turns the int time into text for the field.
            binding.time.setText(combinationKey.getTime() + "");
        }

        ClickUtils.applyGlobalDebouncing(new View[]{binding.backButton, binding.save}, view -> onActionClick(view));

        // Direction codes 1 to 8 fill the first row of the eight-column grid. Pad buttons follow
        // with their own ids as codes, and the delete entry comes last with code -1.
        mappingList = new ArrayList<>();
        KeyboardMappingInfo mapping1 = new KeyboardMappingInfo();
        mapping1.setCode(1);
        mapping1.setName("↑");
        KeyboardMappingInfo mapping2 = new KeyboardMappingInfo();
        mapping2.setCode(2);
        mapping2.setName("↗");
        KeyboardMappingInfo mapping3 = new KeyboardMappingInfo();
        mapping3.setCode(3);
        mapping3.setName("→");
        KeyboardMappingInfo mapping4 = new KeyboardMappingInfo();
        mapping4.setCode(4);
        mapping4.setName("↘");
        KeyboardMappingInfo mapping5 = new KeyboardMappingInfo();
        mapping5.setCode(5);
        mapping5.setName("↓");
        KeyboardMappingInfo mapping6 = new KeyboardMappingInfo();
        mapping6.setCode(6);
        mapping6.setName("↙");
        KeyboardMappingInfo mapping7 = new KeyboardMappingInfo();
        mapping7.setCode(7);
        mapping7.setName("←");
        KeyboardMappingInfo mapping8 = new KeyboardMappingInfo();
        mapping8.setCode(8);
        mapping8.setName("↖");

        mappingList.add(mapping1);
        mappingList.add(mapping2);
        mappingList.add(mapping3);
        mappingList.add(mapping4);
        mappingList.add(mapping5);
        mappingList.add(mapping6);
        mappingList.add(mapping7);
        mappingList.add(mapping8);

        // Each pad button keeps its id as its code, so skillkey records button ids and skillset
        // records the shown symbols.
        for (SimulatorCoreKeyboardInfo skillkey : this.padButtons) {
            KeyboardMappingInfo mapping = new KeyboardMappingInfo();

            //按核心类型将 X/Y/B/A 显示为对应符号
            if (gameCoreType) {
                mapping.setCode(skillkey.getId());
                if (skillkey.getLabel().equals("X")) {
                    mapping.setName("□");
                } else if (skillkey.getLabel().equals("Y")) {
                    mapping.setName("△");
                } else if (skillkey.getLabel().equals("B")) {
                    mapping.setName("○");
                } else if (skillkey.getLabel().equals("A")) {
                    mapping.setName("✕");
                } else {
                    mapping.setName(skillkey.getLabel());
                }
            } else {
                mapping.setCode(skillkey.getId());
                mapping.setName(skillkey.getLabel());
            }

            mappingList.add(mapping);
        }

        //增加一个删除按钮
        KeyboardMappingInfo deleteMapping = new KeyboardMappingInfo();
        deleteMapping.setCode(-1);
        deleteMapping.setName("删除");

        mappingList.add(deleteMapping);

        // The adapter gets its own observable copy, while lastKeyName searches mappingList; both
        // hold the same entries in the same order.
        final ObservableList<KeyboardMappingInfo> mappingKeys = new ObservableArrayList<>();
        mappingKeys.addAll(mappingList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 8, GridLayoutManager.VERTICAL, false);
        binding.combinationList.setLayoutManager(gridLayoutManager);
        binding.combinationList.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        binding.combinationList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAddSimulatorCombinationKeyBinding, BaseVM, KeyboardMappingInfo>(R.layout.item_rv_add_simulator_combination_key, mappingKeys, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAddSimulatorCombinationKeyBinding> holder, final KeyboardMappingInfo coreKeyboardInfo, int position) {
                super.onBindItemView(holder, coreKeyboardInfo, position);
                holder.getBinding().tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMappingClick(coreKeyboardInfo, v);
                    }
                });
            }

            private void onMappingClick(KeyboardMappingInfo coreKeyboardInfo, View v) {
                // A null skillset or skillkey is read as "" so appending and deleting work on a
                // key that has no sequence yet.
                String skillset = combinationKey.getSkillset();
                if (skillset == null) {
                    skillset = "";
                } else {
                    skillset = combinationKey.getSkillset().trim();
                }
                String skillkey;
                if (combinationKey.getSkillkey() == null) {
                    skillkey = "";
                } else {
                    skillkey = combinationKey.getSkillkey();
                }

                // Any positive code is appended. For example, skillset "↑" and skillkey "1" plus a
                // pad button with id 10 shown as ✕ become "↑✕" and "1+10".
                if (coreKeyboardInfo.getCode() > 0) {
                    skillset = skillset + coreKeyboardInfo.getName();
                    if (skillkey.isEmpty()) {
                        skillkey += coreKeyboardInfo.getCode();
                    } else {
                        skillkey += "+" + coreKeyboardInfo.getCode();
                    }
                } else {
                    // Delete removes the last key's name from skillset and its id from skillkey.
                    // On empty values both stay empty.
                    String lastName = lastKeyName(skillkey);
                    // The name found for the last code is cut from the end of skillset. If no name
                    // is found, or skillset does not end with it, one character is cut instead.
                    // From "↑✕" and "1+10", deleting gives "↑" and "1"; deleting again gives ""
                    // and "".
                    skillset = lastName != null && !lastName.isEmpty() && skillset.endsWith(lastName)
                            ? skillset.substring(0, skillset.length() - lastName.length())
                            : (skillset.length() > 0 ? skillset.substring(0, skillset.length() - 1) : "");
                    skillkey = removeLastKey(skillkey);
                }

                binding.key.setText(skillset);

                // The outer position is named explicitly because the adapter method's parameter
                // shadows it. Only a new key gets its name from the first four characters of
                // skillset; an edited key keeps the name the user sees.
                if (SimulatorAddCombinationKeyDialogFragment.this.position < 0) {
                    String label = skillset.length() > 4 ? skillset.substring(0, 4) : skillset;
                    binding.name.setText(label);
                }

                // The key object is changed on every tap, so closing with back does not undo these
                // changes on this object.
                combinationKey.setSkillset(skillset);
                combinationKey.setSkillkey(skillkey);
            }
        });
    }

    private void onActionClick(View view) {
        int id = view.getId();
        if (id == R.id.idIvBack) {
            dismiss();
        } else if (id == R.id.idTvSave) {
            if (saveListener != null) {
                // An empty time field falls back to the number shown as the field's hint.
                if (TextUtils.isEmpty(binding.time.getText())) {
                    combinationKey.setTime(Integer.parseInt(binding.time.getHint().toString()));
                } else {
                    combinationKey.setTime(Integer.parseInt(binding.time.getText().toString()));
                }

                combinationKey.setLabel(binding.name.getText().toString());
                // Nothing is reported when no listener is set, but the dialog still closes.
                saveListener.onSave(position, combinationKey);
            }

            dismiss();
        }
    }

    /**
     * Drops everything from the last "+" on, so "1+10" gives "1". A single code with no "+" gives
     * "".
     */
    public final String removeLastKey(String input) {
        if (input.isEmpty()) {
            return "";
        }

        int lastPlusIndex = input.lastIndexOf("+");
        if (lastPlusIndex == -1) {
            return "";
        } else {
            return input.substring(0, lastPlusIndex);
        }
    }

    /**
     * Takes the text after the last "+", or the whole string when there is none, and returns the
     * first entry whose code matches. Direction codes come first in the list, so they win over a
     * pad button with the same id; no match, including an empty skillkey, gives null.
     */
    private String lastKeyName(String skillkey) {
        String lastId = skillkey.substring(skillkey.lastIndexOf("+") + 1);
        for (KeyboardMappingInfo mapping : mappingList) {
            if (String.valueOf(mapping.getCode()).equals(lastId)) {
                return mapping.getName();
            }
        }
        return null;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_add_combination_key;
    }

    public void setOnSaveCombinationKeyListener(OnSaveListener listener) {
        saveListener = listener;
    }

    public interface OnSaveListener {
        void onSave(int position, SimulatorCoreKeyboardInfo combinationKey);
    }
}
