/*
 * Holds one sample survey payload as a raw JSON string constant: a processed-survey id, a survey
 * of three linked questions and an empty feedback list.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels

/**
 * Question 2000 offers answers 1 to 10. Answers 1 to 7 set nextQuestion to 2002, and 8 to 10 set
 * it to 2001. Each follow-up question has parentId 2000 and one answer whose nextQuestion is 0.
 */
const val json = """{"processedSurveyId":"94372993-42c0-48e8-93f9-514614f6107f","survey":{"surveyId":3,"questions":[{"questionId":2000,"text":"Jak bardzo propsujesz Drogerii Przykład mordeczko?","answers":[{"answerId":1006,"text":"1","nextQuestion":2002},{"answerId":1007,"text":"2","nextQuestion":2002},{"answerId":1008,"text":"3","nextQuestion":2002},{"answerId":1009,"text":"4","nextQuestion":2002},{"answerId":1010,"text":"5","nextQuestion":2002},{"answerId":1011,"text":"6","nextQuestion":2002},{"answerId":1012,"text":"7","nextQuestion":2002},{"answerId":1013,"text":"8","nextQuestion":2001},{"answerId":1014,"text":"9","nextQuestion":2001},{"answerId":1015,"text":"10","nextQuestion":2001}]},{"questionId":2001,"text":"Dlaczego tak bardzo lubisz","parentId":2000,"answers":[{"answerId":1016,"text":"0","nextQuestion":0}]},{"questionId":2002,"text":"Dlaczego tak bardzo nie lubisz","parentId":2000,"answers":[{"answerId":1017,"text":"0","nextQuestion":0}]}]},"feedback":[]}"""
