-- The bundled database: the build turns this file into the asset data.jpg (tools/android-build.sh),
-- which DatabaseHelper copies into place. All texts are the project's own.

CREATE TABLE Convo_and_Quiz (Lesson INTEGER, first TEXT, second TEXT, Category TEXT, Lesson_Image TEXT, Title TEXT,
    Listen_Tab_Dialogue TEXT, Practice_Tab_Dialogue TEXT, All_Questions TEXT, All_Answers TEXT, Hidden_Answers TEXT, Sub_Text TEXT);
INSERT INTO Convo_and_Quiz VALUES
(1, 'Greeting', 'Warm-up', 'Introductions', 'convo1.png', 'Tell Me About Yourself',
 '<b>Interviewer:</b> Tell me about yourself.<br /><br /><b>Me:</b> I am a sales assistant with three years of experience in retail.',
 '<b>Interviewer:</b> Tell me about yourself.<br /><br /><b>Me:</b> I am a sales assistant with three years of experience in retail.<br /><br /><b>Interviewer:</b> What do you enjoy most?<br /><br /><b>Me:</b> I enjoy helping customers find what they need.',
 'What is the speaker''s job?|How long has the speaker worked?|What does the speaker enjoy?',
 'Teacher|Sales assistant|Driver|Nurse|One year|Two years|Three years|Ten years|Cooking|Travelling|Helping customers|Reading',
 'b|c|c', 'Start the interview with confidence'),
(2, 'Greeting', 'Background', 'Introductions', 'convo2.png', 'Why Did You Apply?',
 '<b>Interviewer:</b> Why did you apply for this job?<br /><br /><b>Me:</b> I want to grow my skills in a larger company.',
 '<b>Interviewer:</b> Why did you apply for this job?<br /><br /><b>Me:</b> I want to grow my skills in a larger company.<br /><br /><b>Interviewer:</b> What do you know about us?<br /><br /><b>Me:</b> You are known for good training and friendly teams.',
 'Why did the speaker apply?|What is the company known for?|What size of company does the speaker want?',
 'To earn more|To grow skills|To move city|To work less|Low prices|Long hours|Good training|Old offices|Smaller|The same|Larger|No company',
 'b|c|c', 'Start the interview with confidence'),
(3, 'Work', 'Teamwork', 'Experience', 'convo3.png', 'Working in a Team',
 '<b>Interviewer:</b> Do you like working in a team?<br /><br /><b>Me:</b> Yes, I like sharing ideas and solving problems together.',
 '<b>Interviewer:</b> Do you like working in a team?<br /><br /><b>Me:</b> Yes, I like sharing ideas and solving problems together.<br /><br /><b>Interviewer:</b> Give me an example.<br /><br /><b>Me:</b> Last year my team planned a store opening in two weeks.',
 'Does the speaker like teamwork?|What did the team plan?|How long did it take?',
 'Yes|No|Sometimes|Never|A party|A store opening|A trip|A sale|Two days|Two weeks|Two months|Two years',
 'a|b|b', 'Talk about what you have done'),
(4, 'Work', 'Pressure', 'Experience', 'convo4.png', 'Handling Pressure',
 '<b>Interviewer:</b> How do you handle pressure?<br /><br /><b>Me:</b> I make a list and do the most important tasks first.',
 '<b>Interviewer:</b> How do you handle pressure?<br /><br /><b>Me:</b> I make a list and do the most important tasks first.<br /><br /><b>Interviewer:</b> Does that always work?<br /><br /><b>Me:</b> Usually, and I ask for help when I need it.',
 'What does the speaker make?|Which tasks come first?|What does the speaker do when needed?',
 'A cake|A call|A list|A map|The easiest|The longest|The newest|The most important|Goes home|Asks for help|Stops working|Waits',
 'c|d|b', 'Talk about what you have done');

CREATE TABLE Interview_Preparation (Lesson INTEGER, Category TEXT, Sub_Category TEXT, Lesson_Image TEXT, Title TEXT,
    Sentence_Structure_1 TEXT, SS1_Example_1 TEXT, SS1_Example_2 TEXT, Sentence_Structure_2 TEXT, SS2_Example_1 TEXT, SS2_Example_2 TEXT,
    Sentence_Structure_3 TEXT, SS3_Example_1 TEXT, SS3_Example_2 TEXT);
INSERT INTO Interview_Preparation VALUES
(1, 'About You', 'Describe yourself clearly', 'prep1.png', 'Describing Your Personality',
 'I am a ... person.', 'I am a patient person.', 'I am a curious person.',
 'People say that I am ...', 'People say that I am reliable.', 'People say that I am calm.',
 'I would describe myself as ...', 'I would describe myself as hard-working.', 'I would describe myself as friendly.'),
(2, 'About You', 'Describe yourself clearly', 'prep2.png', 'Talking About Your Goals',
 'In five years, I hope to ...', 'In five years, I hope to lead a team.', 'In five years, I hope to speak three languages.',
 'My main goal is to ...', 'My main goal is to learn new skills.', 'My main goal is to help the company grow.',
 'I am working towards ...', 'I am working towards a management role.', 'I am working towards a certificate.'),
(3, 'Your Experience', 'Show what you have done', 'prep3.png', 'Describing Past Jobs',
 'In my last job, I ...', 'In my last job, I trained new staff.', 'In my last job, I handled orders.',
 'I was responsible for ...', 'I was responsible for the front desk.', 'I was responsible for weekly reports.',
 'One thing I achieved was ...', 'One thing I achieved was faster delivery.', 'One thing I achieved was happier customers.'),
(4, 'Your Experience', 'Show what you have done', 'prep4.png', 'Explaining Your Skills',
 'I am good at ...', 'I am good at planning.', 'I am good at solving problems.',
 'I have experience with ...', 'I have experience with spreadsheets.', 'I have experience with customer service.',
 'I learned how to ...', 'I learned how to manage my time.', 'I learned how to work with new tools.');

CREATE TABLE Interview_Simulator (ID INTEGER PRIMARY KEY, Question_Bank TEXT, Image TEXT,
    Example_Answer_1 TEXT, Example_Answer_2 TEXT, Example_Answer_3 TEXT);
CREATE TEMP TABLE Question (N INTEGER PRIMARY KEY, Text TEXT, A1 TEXT, A2 TEXT, A3 TEXT);
INSERT INTO Question VALUES
(0, 'Tell me about yourself.', 'I am an organised person with two years of office experience.', 'I studied business and I enjoy working with people.', 'I am a quick learner who likes new challenges.'),
(1, 'Why do you want this job?', 'The job matches my skills and interests.', 'I want to learn from an experienced team.', 'I like what your company does for its customers.'),
(2, 'What are your strengths?', 'I am patient and I listen well.', 'I plan my work carefully.', 'I stay calm when things go wrong.'),
(3, 'What is your biggest weakness?', 'I sometimes take on too much, so I now plan my week.', 'I used to be shy, but I practise speaking in meetings.', 'I can be too detailed, so I set time limits.'),
(4, 'Where do you see yourself in five years?', 'I hope to lead a small team.', 'I want to be an expert in my field.', 'I would like to take on more responsibility here.'),
(5, 'Why did you leave your last job?', 'I was looking for more chances to grow.', 'My contract came to an end.', 'I wanted to work closer to home.'),
(6, 'How do you handle stress?', 'I make a list and start with the most important task.', 'I take short breaks to stay focused.', 'I ask for help early when I need it.'),
(7, 'Describe a problem you solved.', 'I found a faster way to process orders.', 'I fixed a scheduling mistake before it caused delays.', 'I helped two colleagues agree on a plan.'),
(8, 'Do you work well in a team?', 'Yes, I enjoy sharing ideas with others.', 'Yes, I always do my part on time.', 'Yes, and I also work well alone.'),
(9, 'What do you know about our company?', 'You are known for excellent customer service.', 'You have grown quickly in the last few years.', 'Your products are popular with young people.');
WITH RECURSIVE Numbers(ID) AS (SELECT 1 UNION ALL SELECT ID + 1 FROM Numbers WHERE ID < 200)
INSERT INTO Interview_Simulator SELECT ID, Text, 'q' || ID || '.png', A1, A2, A3 FROM Numbers JOIN Question ON N = (ID - 1) % 10;
DROP TABLE Question;

CREATE TABLE Interview_Tips (Article_Number TEXT, Title TEXT, Article_Content TEXT, Vocabulary_Section_Sub_Heading TEXT, Vocabulary_Content TEXT);
INSERT INTO Interview_Tips VALUES
('1', 'Research the Company', 'Read the company website and recent news before the interview.', 'Useful words', 'research: to look for information'),
('2', 'Practice Common Questions', 'Say your answers out loud until they sound natural.', 'Useful words', 'rehearse: to practise before a performance'),
('3', 'Dress for the Job', 'Wear clean clothes that fit the style of the workplace.', 'Useful words', 'formal: suitable for serious occasions'),
('4', 'Arrive Early', 'Plan your journey and arrive ten minutes before the interview.', 'Useful words', 'punctual: on time'),
('5', 'Make a Strong First Impression', 'Smile, make eye contact and greet the interviewer by name.', 'Useful words', 'impression: what people think of you at first'),
('6', 'Use the STAR Method', 'Describe the Situation, Task, Action and Result in your stories.', 'Useful words', 'outcome: the result of an action'),
('7', 'Listen Carefully', 'Let the interviewer finish and answer the question that was asked.', 'Useful words', 'clarify: to make something clear'),
('8', 'Speak Clearly and Slowly', 'Take a breath before answering and do not rush your words.', 'Useful words', 'pace: the speed at which you speak'),
('9', 'Talk About Your Strengths', 'Give an example for every strength you mention.', 'Useful words', 'asset: a useful quality'),
('10', 'Explain Your Weaknesses Honestly', 'Name a real weakness and say how you are improving it.', 'Useful words', 'improve: to become better'),
('11', 'Ask Good Questions', 'Prepare two questions about the team and the role.', 'Useful words', 'role: the job you do'),
('12', 'Follow Up After the Interview', 'Send a short thank-you message the same day.', 'Useful words', 'follow up: to contact someone again');

CREATE TABLE Vocab_Page (Lesson INTEGER, Lesson_Title TEXT, Word TEXT, Sub_Category TEXT, Vocab_Word_Phrase TEXT, Meaning TEXT, Example_1 TEXT, Example_2 TEXT);
INSERT INTO Vocab_Page VALUES
(1, 'Tell Me About Yourself', 'experience', 'noun', 'experience', 'knowledge from doing a job', 'I have experience in sales.', 'Experience helps you learn faster.'),
(1, 'Tell Me About Yourself', 'retail', 'noun', 'retail', 'selling goods to the public', 'She works in retail.', 'Retail jobs can be busy.'),
(3, 'Working in a Team', 'share ideas', 'phrase', 'share ideas', 'tell others what you think', 'We share ideas every morning.', 'Good teams share ideas.');

CREATE TABLE Recording (bookmark_id INTEGER UNIQUE, BookmarkIMG TEXT, Question_Bank TEXT, Example_Answer_1 TEXT, Example_Answer_2 TEXT, Example_Answer_3 TEXT);
