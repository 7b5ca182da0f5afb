// Symptom checkboxes of an amber 3 page. The app's AndroidInterface receives every box on load and
// on each change (sendAllInputData) and gives back the ids it holds as checked (getData), so the
// choices come back when the page is shown again.
function collectSymptoms() {
    var data = {};
    var boxes = document.querySelectorAll('input[type=checkbox]');
    for (var i = 0; i < boxes.length; i++) {
        data[boxes[i].id] = {id: boxes[i].id, checked: boxes[i].checked, value: boxes[i].value};
    }
    return data;
}

function sendSymptoms() {
    if (window.AndroidInterface) {
        AndroidInterface.sendAllInputData(JSON.stringify(collectSymptoms()));
    }
}

document.addEventListener('DOMContentLoaded', function () {
    var boxes = document.querySelectorAll('input[type=checkbox]');
    if (window.AndroidInterface) {
        var saved = JSON.parse(AndroidInterface.getData());
        for (var i = 0; i < boxes.length; i++) {
            boxes[i].checked = saved[boxes[i].id] === true;
        }
    }
    for (var j = 0; j < boxes.length; j++) {
        boxes[j].addEventListener('change', sendSymptoms);
    }
    sendSymptoms();
});
