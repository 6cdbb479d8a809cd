/*
 * Turns question beans into printable HTML text and joins groups of them. translate builds one
 * QuestionPrint from a bean: a numbered stem, accessory HTML, an answer, and a solution with
 * keypoint names. It then moves whatever follows the stem's first paragraph or line break into
 * content. merge joins such items into one result: it takes the title from the first item, numbers
 * role 2 answers and solutions, and collects the other items' ids and source JSON in the result's
 * CommonInfo relations. The bean-list merge chains the two steps.
 */
package com.dralatro.rbmanager.mode.entity;

import android.text.TextUtils;

import com.dralatro.rbmanager.mode.response.ResponseQuestionDetail;
import com.dralatro.rbmanager.util.paper.AbstractReplaceCallBack;
import com.dralatro.rbmanager.util.paper.QuestionUtils;
import com.dralatro.rbmanager.util.paper.RegexStringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPrint {

	private String mTitle;
	private String mContent;
	private String mAnswer;
	private String mSolution;
	private CommonInfo commonInfo;

	public String getTitle() {
		return mTitle;
	}
	
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}

	public String getAnswer() {
		return mAnswer;
	}
	
	public void setAnswer(String answer) {
		this.mAnswer = answer;
	}
	
	public String getSolution() {
		return this.mSolution;
	}
	
	public void setSolution(String solution) {
		this.mSolution = solution;
	}

	public CommonInfo getCommonInfo() {
		return commonInfo;
	}

	public void setCommonInfo(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	/**
	 * <p>
	 * 合并题目
	 * </p>
	 */
	public static QuestionPrint merge(int noType, final List<ResponseQuestionDetail.AppQuestionBean> list, boolean isSole){
		// Role 1 beans are numbered with noType and do not advance the counter; the other beans
		// get 1, 2, 3… in list order. For example, roles [1,0,0] with noType -4 are translated
		// with -4, 1, 2. Null beans are skipped, and a null list merges an empty list.
		ArrayList<QuestionPrint> irList = new ArrayList<>();
		if(list != null){
			int no = 0;
			for(int i = 0; i < list.size(); i++){
				ResponseQuestionDetail.AppQuestionBean bean = list.get(i);
				if(bean != null){
					boolean isSole1st = bean.getRole() == 1;
					irList.add(translate(isSole1st ? noType : no + 1, bean));
					if(!isSole1st)
						no++;

				}
			}
		}
		return merge(irList, isSole);
	}
	
	/**
	 * <p>
	 * 合并题目
	 * </p>
	 *
	 */
	public static QuestionPrint merge(ArrayList<QuestionPrint> items , boolean isSole){
		QuestionPrint oqbResss = new QuestionPrint();
		
		// A null or empty list skips all work and returns a QuestionPrint whose fields are all
		// null.
		if (items != null && items.size() > 0) {
			QuestionPrint headQ = null;
			// The reordering happens in the caller's own list, so a role 1 item found here ends up
			// at index 0 and supplies the merged title.
			if (isSole) {
				// 把role为1的题目移到最前
				for (int i = 0; i < items.size(); i++) {
					QuestionPrint question = items.get(i);
					CommonInfo commonInfo = question.getCommonInfo();
					if(question != null && commonInfo.getRole() == 1) {
						headQ = question;
						items.remove(headQ);
						items.add(0, headQ);
						break;
					}
				}
			} else {//把首个题目设置为head
				headQ = items.get(0);
			}
			if(headQ != null) {
				CommonInfo commonInfo = headQ.getCommonInfo();
				if(commonInfo != null) {
					try {
						// Object.clone is shallow, so the relations map is copied here as well.
						// The puts below stay out of the head's map.
						oqbResss.setCommonInfo((CommonInfo) commonInfo.clone());
						oqbResss.getCommonInfo().setRelations(new LinkedHashMap<>(commonInfo.getRelations()));
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
			}
			
			StringBuilder titleStringBuilder = new StringBuilder();
			StringBuilder contentStringBuilder = new StringBuilder();
			StringBuilder answerStringBuilder = new StringBuilder();
			StringBuilder slutionStringBuilder = new StringBuilder();
			int no = 1;
			for (int i = 0; i < items.size(); i++) {
				boolean isThirdLevelActive = false;
				QuestionPrint item = items.get(i);
				if (item != null) {
					CommonInfo commonInfo = item.getCommonInfo();
					// An item without CommonInfo counts as unnumbered.
					isThirdLevelActive = commonInfo != null && commonInfo.getRole() == 2;
					String content = QuestionUtils.getStringValue(item.getContent());
					String answer = QuestionUtils.getStringValue(item.getAnswer());
					String solution = QuestionUtils.getStringValue(item.getSolution());
					String title = QuestionUtils.getStringValue(item.getTitle());

					String noStr;
					// Only the first item's title becomes the merged title. Each later item's
					// title is placed inside its content paragraph, ahead of the content.
					if (i == 0) {
						titleStringBuilder.append(title);
						contentStringBuilder.append("<p>" + content + "</p>");
					} else {
						contentStringBuilder.append("<p>" + title + content + "</p>");
					}

					// Only role 2 items get "( n )" numbering, and only they advance no. Roles
					// [1,2,2] give prefixes "", "(&nbsp;1&nbsp;)&nbsp;", "(&nbsp;2&nbsp;)&nbsp;".
					noStr = isThirdLevelActive ?  getNoString(no, true) : "";
					answerStringBuilder.append("<p>" + noStr + answer + "</p>");

					if(isThirdLevelActive){
						// The counter advances after the answer prefix is built, so an item's
						// answer and solution share one number.
						++no;
						// A solution that already opens with a paragraph gets its number inside
						// that paragraph, and noStr is cleared so it is not added twice. For
						// example, "<p>x</p>" with no 1 becomes
						// "<p><p>(&nbsp;1&nbsp;)&nbsp;x</p></p>".
						int index = solution.indexOf("<p>");
						if(index == 0){
							solution = solution.replaceFirst("<p>", "<p>" + noStr);
							noStr = "";
						}
					}
					slutionStringBuilder.append("<p>" + noStr + solution + "</p>");

					// This covers isSole with no role 1 item, where headQ stayed null. The first
					// non-null item's info is cloned, with its own copy of the relations map.
					if(oqbResss.getCommonInfo() == null && commonInfo != null) {
						try {
							oqbResss.setCommonInfo((CommonInfo) commonInfo.clone());
							oqbResss.getCommonInfo().setRelations(new LinkedHashMap<>(commonInfo.getRelations()));
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					}
				}
			}

			oqbResss.setTitle(titleStringBuilder.toString());
			oqbResss.setContent(contentStringBuilder.toString());
			oqbResss.setAnswer(answerStringBuilder.toString());
			oqbResss.setSolution(slutionStringBuilder.toString());

		}
		
		// The merged relations gain one entry per item id that is non-empty, not "0", not already
		// a key and not the merged info's own id. Each entry maps the id to that item's source
		// JSON, in list order; a repeated id keeps its first JSON.
		if(items != null && items.size() > 0) {
			CommonInfo commonInfo = oqbResss.getCommonInfo();
			if(commonInfo != null) {
				String mainId = commonInfo.getId();
				for (int i = 0 ; i < items.size(); i++) {
					QuestionPrint q = items.get(i);
					String sid = "";
					if(q != null && q.getCommonInfo() != null) {
						sid = q.getCommonInfo().getId();
					}
					String jsonString = "";
					if(q != null && q.getCommonInfo() != null ) {
						jsonString = q.getCommonInfo().getJsonString();
					}
					LinkedHashMap<String, String> relationMap = commonInfo.getRelations();
					if(!TextUtils.isEmpty(sid) && !"0".equals(sid) && !relationMap.containsKey(sid) && !mainId.equals(sid)) {
						relationMap.put(sid, jsonString);
					}
				}
			}
		}
		return oqbResss;
	}
	
	/**
	 * <p>
	 * 把一个{@link ResponseQuestionDetail.AppQuestionBean} 转化为
	 * {@link QuestionPrint} 对象
	 * </p>
	 *
	 */
	public static QuestionPrint translate(int no, final ResponseQuestionDetail.AppQuestionBean bean) {

		// With a null bean, q gets no CommonInfo, and its texts come from post-processing empty
		// strings.
		QuestionPrint q = new QuestionPrint();
		String title = "";
		StringBuilder content = new StringBuilder();
		String answer = "";
		StringBuilder solution = new StringBuilder();
		
		if(bean != null) {

			List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> accessory = bean.getAccessory();

			String id = bean.getId() + "";
			int role = bean.getRole();
			int type = bean.getType();
			
			CommonInfo commonInfo = new CommonInfo();
			commonInfo.setId(id);
			commonInfo.setRole(role);
			commonInfo.setType(type);
			commonInfo.setJsonString(bean.getJsonString());
			q.setCommonInfo(commonInfo);

			boolean isAdditional = role == 2;//是否是附属题目
			boolean sortQuestion = type == 301; //是否是排序题
			boolean linkLine = type == 302;//是否是连线题
			
			String content_string = QuestionUtils.getStringValue(bean.getContent());

			// Role 2 items get no number. Otherwise no == -4 suppresses the number and no == -3
			// uses a fixed marker. Any other value gives e.g. "3.&nbsp;".
			String section1 = isAdditional? "" : getNoString(no, false);
			if (no == -4 && !isAdditional) {
				section1 = "";
			} else if (no == -3 && !isAdditional) {
				section1 = "*AYAPO*";
			}
			String section2 = content_string;
			
			section2 = QuestionUtils.setContentString(section1, section2);
			section2 = QuestionUtils.makeUnderPoint(section2);

			String url_images = QuestionUtils.makeUnderPoint(QuestionUtils.appendAccessoryToContent("", accessory, type, true));

			//--- 渲染答案
			if(sortQuestion) {
				String sortAnswer = QuestionUtils.getSortAnswer(bean);
				answer += sortAnswer;
			} else if(linkLine) {
				String lineAnswer = QuestionUtils.getLinkAnswer(bean);
				answer += lineAnswer;
			}

			String originAnswer = bean.getAnswer();
			answer += QuestionUtils.getStringValue(TextUtils.isEmpty(originAnswer) ? bean.getAnswer() : QuestionUtils.makeUnderPoint(QuestionUtils.removeOptionPTag(originAnswer)));
			
			//如果有知识点的话
			List<ResponseQuestionDetail.AppQuestionBean.KeypointBean> keypointBeans = bean.getKeypoint();
			solution.append(QuestionUtils.makeUnderPoint(QuestionUtils.getStringValue(bean.getSolution())));
			if (keypointBeans != null && keypointBeans.size() > 0) {
				// Keypoint names follow the solution in one labelled paragraph, joined by two
				// non-breaking spaces; names A and B give "A&nbsp;&nbsp;B".
				solution.append("<p>" + QuestionUtils.makeAttrTextStartTag() + "知识点：" + QuestionUtils.makeAttrTextEndTag());
				for (int i = 0; i < keypointBeans.size(); i++) {
					ResponseQuestionDetail.AppQuestionBean.KeypointBean keypointBean = keypointBeans.get(i);
					if (keypointBean != null) {
						//--获取知识点名称
						solution.append(QuestionUtils.getStringValue(keypointBean.getName()));
						if(i != keypointBeans.size() - 1) {
							solution.append("&nbsp;&nbsp;");
						}
					}
				}
				solution.append("</p>");
			}

			// Blank markup is rewritten only for roles 0 and 2. Types 101–103 use replaceBlk on
			// the stem, while 201–203 swap each <blk…</blk> element in both the stem and the
			// accessory HTML for getBlkText().
			if( role == 0 || role == 2 ) {
				if(type == 101 || type == 102 || type == 103) {
					section2 = QuestionUtils.replaceBlk(section2);
				} else if(type == 201 || type == 202 || type == 203) {
					section2 = RegexStringUtils.replaceAllContainDollarNum(section2, "<blk.*?</blk>", new AbstractReplaceCallBack() {
						@Override
						public String doReplace(String text, int index, Matcher matcher) {
							return QuestionUtils.getBlkText();
						}
					});
					url_images = RegexStringUtils.replaceAllContainDollarNum(url_images, "<blk.*?</blk>", new AbstractReplaceCallBack() {
						@Override
						public String doReplace(String text, int index, Matcher matcher) {
							return QuestionUtils.getBlkText();
						}
					});
				}
			}
			title += section2;

			content.append(url_images);
			
		}
		
		// Math flags and MathJax sizing run after assembly. Content gets only the flag step, after
		// the split below.
		title = QuestionUtils.makeMathFormulaFlag( QuestionUtils.makeSolutionMathJaxSize(title),null);
		answer = QuestionUtils.makeMathFormulaFlag(QuestionUtils.makeSolutionMathJaxSize(answer),null);
		String solutionString = QuestionUtils.makeMathFormulaFlag(QuestionUtils.makeSolutionMathJaxSize(solution.toString()),null);

		//移动多余部分内容到content中
		String[] spiltContentArray = getSpiltContentArray();
		String replaceString = null;
		String[] contentSplits = null;
		// The first separator, in array order, that yields more than one piece wins, so "</p>"
		// beats the line-break forms. String.split drops trailing empty pieces.
		for (String spiltContent : spiltContentArray) {
			if (!TextUtils.isEmpty(spiltContent)) {
				contentSplits = title.split(spiltContent);
				if (contentSplits != null && contentSplits.length > 1) {
					replaceString = spiltContent;
					break;
				}
			}
		}

		// The title keeps its first piece plus the separator, and the later pieces move to the
		// front of content. For example, "<p>A</p><p>B</p>" gives the title "<p>A</p>" and puts
		// "<p>B</p>" before the accessory HTML.
		if (contentSplits != null && replaceString != null) {
			StringBuilder contentBuilder = new StringBuilder();
			if (contentSplits.length > 1) {
				for (int i = 0; i < contentSplits.length; i++) {
					String contentSplit = contentSplits[i];
					if (i == 0) {
						title = contentSplit + replaceString;
					} else {
						contentBuilder.append(contentSplit + replaceString);
					}
				}
			}

			content.insert(0, contentBuilder);
		}

		content = new StringBuilder(QuestionUtils.makeMathFormulaFlag(content.toString(), null));
		q.setTitle(title);
		q.setContent(content.toString());
		q.setAnswer(answer);
		q.setSolution(solutionString);
		
		return q;
	}

	/**
	 * The separators are listed in split priority, and a fresh array is returned on each call.
	 */
	public static String[] getSpiltContentArray(){
		return new String[] { "</p>", "<br />", "<br/>", "<br>" };
	}

	/**
	 * Applies the same split to any string but replaces this object's title and content instead of
	 * prepending to content. It returns false and changes nothing when no separator gives two
	 * pieces; "<p>A</p>" alone yields one piece, so the result is false.
	 */
	public boolean splitContentString(String oldContentStr) {
		String contentStr = QuestionUtils.getStringValue(oldContentStr);
		String[] spiltContentArray = getSpiltContentArray();
		String replaceString = null;
		String[] contentSplits = null;
		for (String spiltContent : spiltContentArray) {
			if (spiltContent != null) {
				contentSplits = contentStr.split(spiltContent);
				if (contentSplits != null && contentSplits.length > 1) {
					replaceString = spiltContent;
					break;
				}
			}
		}

		String title = "";
		StringBuilder contentStringBuilder = new StringBuilder();
		if (replaceString != null && contentSplits != null) {
			for (int i = 0; i < contentSplits.length; i++) {
				String contentSplit = contentSplits[i];
				if (i == 0) {
					title = contentSplit + replaceString;
				} else {
					contentStringBuilder.append(contentSplit + replaceString);
				}
			}
		} else {
			return false;
		}
		this.setTitle(title);
		this.setContent(contentStringBuilder.toString());
		return true;
	}
	
	/**
	 * true gives "(&nbsp;3&nbsp;)&nbsp;"; false gives "3.&nbsp;".
	 */
	public static String getNoString(int no , boolean isPrintNumeration){

		String section1 = "(&nbsp;" + no + "&nbsp;)&nbsp;";

		if(!isPrintNumeration){
			section1 = no + ".&nbsp;";
		}

		return section1;
	}



	/**
	 * Per-question metadata. translate leaves relations empty, and merge fills relations on its
	 * cloned copy.
	 */
	public static class CommonInfo implements Cloneable{
		private String id;
		private int type;//question 类型
		private int role;
		private String jsonString;//原题的json string
		private LinkedHashMap<String, String> relations = new LinkedHashMap<>();

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getRole() {
			return role;
		}

		public void setRole(int role) {
			this.role = role;
		}

		public String getJsonString() {
			return jsonString;
		}

		/**
		 * Returns the stored JSON with "id" set or replaced, or "" when nothing is stored or the
		 * text fails to parse. The stored string is never changed.
		 */
		public String getJsonString(long id) {
			String jsonStringD = "";
			if(!TextUtils.isEmpty(getJsonString())){
				try {
					JSONObject jsonObject = new JSONObject(getJsonString());
					jsonObject.put("id",id);
					jsonStringD = jsonObject.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return jsonStringD;
		}

		public String getJsonString(int id) {
			String jsonStringD = "";
			if(!TextUtils.isEmpty(getJsonString())){
				try {
					JSONObject jsonObject = new JSONObject(getJsonString());
					jsonObject.put("id",id);
					jsonStringD = jsonObject.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return jsonStringD;
		}

		public void setJsonString(String jsonString) {
			this.jsonString = jsonString;
		}

		public LinkedHashMap<String, String> getRelations() {
			return relations;
		}

		public void setRelations(LinkedHashMap<String, String> relations) {
			this.relations = relations;
		}

		/**
		 * It stays protected, and merge can still call it because both are in the same top-level
		 * class and package.
		 */
		@Override
		protected Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		public boolean isNumericId(){
			return QuestionUtils.isNumeric(getId());
		}
	}
}
