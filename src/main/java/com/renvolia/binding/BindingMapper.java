/*
 * Combines data-binding mappers: constructing it registers a layout mapper with the merged base
 * class, which then serves lookups through every mapper added.
 */
package com.renvolia.binding;

import androidx.databinding.MergedDataBinderMapper;

import unnamed.LayoutDataBinderMapper;

public class BindingMapper extends MergedDataBinderMapper
{
    /**
     * Registration happens in the constructor, so the layout mapper is in place before the
     * instance can be used for any binding lookup.
     */
    public BindingMapper()
    {
        // 레이아웃 매퍼를 추가
        addMapper(new LayoutDataBinderMapper());
    }
}
