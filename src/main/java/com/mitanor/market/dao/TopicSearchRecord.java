/*
 * Records one search keyword with a Date and an int count, kept as a DBFlow BaseModel with public
 * fields and matching getters and setters, and adds no logic of its own.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class TopicSearchRecord extends BaseModel {
   public String keyword;
   public Date time;
   public int num;

   public String getKeyword() {
      return this.keyword;
   }

   public int getNum() {
      return this.num;
   }

   public Date getTime() {
      return this.time;
   }

   public void setKeyword(String keyword) {
      this.keyword = keyword;
   }

   public void setNum(int num) {
      this.num = num;
   }

   public void setTime(Date time) {
      this.time = time;
   }
}
