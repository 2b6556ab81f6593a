package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 答题结束，网页回调数据
 *
 */
@Keep
public class AnswerWebCallbackBean {
    /**
     * 是否还有答题任务
     */
    @JSONField(name = "nextPage")
    public boolean nextPage;
    /**
     * 本次挑战答对数目
     */
    @JSONField(name = "currChallengeCorrect")
    public int currChallengeCorrect;
    /**
     * 答题总数目
     */
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
    /**
     * 答对总数目
     */
    @JSONField(name = "correctTotal")
    public int correctTotal;

    @JSONField(name = "exams")
    public List<ExamGroupDto.Exam> exams;
}
