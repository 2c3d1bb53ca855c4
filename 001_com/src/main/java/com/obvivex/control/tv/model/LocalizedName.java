/*
 * Serializable wrapper for a single name string kept in the field zhName.
 */
package com.obvivex.control.tv.model;

import java.io.Serializable;

public class LocalizedName implements Serializable
{

 private String zhName;

 public String getmZhName()
 {
  return zhName;
 }

 public void setmZhName( String mZhName )
 {
  this.zhName = mZhName;
 }
}
