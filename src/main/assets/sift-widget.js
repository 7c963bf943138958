// The chart pages' drawing: every page draws its answer as a table of the result's display values, with a bar
// for the first number of each row on the chart pages (bar, column, trend), and reports its height to the app.
var widget = {rows: [], viz: {}, autoScale: false, pivot: null};

function renderWidget(data, viz, id, theme, params) {
    widget.rows = data || [];
    widget.viz = viz || {};
    if (params && params.vizState) {
        try { widget.pivot = typeof params.vizState === 'string' ? JSON.parse(params.vizState) : params.vizState; } catch (e) {}
    }
    draw();
}

function columns() {
    var pivot = widget.pivot && widget.pivot.modified;
    if (pivot && pivot.selected) {
        return pivot.selected.map(function (item) { return item.value; });
    }
    return widget.rows.length ? Object.keys(widget.rows[0]) : [];
}

function draw() {
    var cols = columns();
    var numbers = widget.rows.map(function (row) {
        var first = cols.filter(function (c) { return row[c] && typeof row[c].value === 'number'; })[0];
        return first ? row[first].value : 0;
    });
    var max = Math.max.apply(null, numbers.concat([1]));
    var min = widget.autoScale ? Math.min.apply(null, numbers) * 0.9 : 0;
    var bars = document.body.getAttribute('data-bars') === 'true';
    var html = '<table><tr>' + cols.map(function (c) { return '<th>' + c + '</th>'; }).join('') + (bars ? '<th></th>' : '') + '</tr>';
    widget.rows.forEach(function (row, i) {
        html += '<tr>' + cols.map(function (c) { return '<td>' + (row[c] ? row[c].display : '') + '</td>'; }).join('');
        if (bars) {
            html += '<td><div class="bar" style="width:' + Math.round(100 * (numbers[i] - min) / (max - min || 1)) + 'px"></div></td>';
        }
        html += '</tr>';
    });
    document.getElementById('barId').innerHTML = html + '</table>';
    if (window.WebViewResizer) {
        window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);
    }
}

function getVizSettings() {
    var all = widget.rows.length ? Object.keys(widget.rows[0]) : [];
    var items = function (list) { return list.map(function (c) { return {label: c, list: [c], value: c}; }); };
    var original = {selected: items(all), unselected: []};
    var selected = columns();
    var modified = {selected: items(selected), unselected: items(all.filter(function (c) { return selected.indexOf(c) < 0; }))};
    return {tablePivot: {original: original, modified: modified}};
}

function autoScaleYAxis(flag) {
    widget.autoScale = flag === 'TRUE';
    draw();
}
