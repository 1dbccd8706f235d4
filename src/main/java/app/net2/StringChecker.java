/*
 * Single-method predicate that decides whether a given string meets a condition.
 */
package app.net2;

public interface StringChecker {
	/**
	 * 对传入的字符串内容进行检查，看是否符合指定的条件
	 * 
	 * @return true:表示符合条件；false:表示不符合条件
	 */
	public boolean accept(String content);
}
